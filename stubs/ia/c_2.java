// Stand-in for the obfuscated ad SDK's ad parameters (ia.c_2): c() is the key the loaded ad is kept under.
package ia;

public interface c_2 {
    String c();
}
