package ga;

// Stand-in for the obfuscated ad SDK's interstitial ad listener (ga.i_2).
public interface i_2 {
}
