// Stand-in for the obfuscated ad SDK's load listener (ia.b_2).
package ia;

public interface b_2 {
    void onAdLoaded();
}
