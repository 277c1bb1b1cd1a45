// Stand-in for the obfuscated ad SDK's interstitial ad listener (ga.i_2).
package ga;

public interface i_2 {
}
