// Stand-in for the obfuscated ad SDK's banner ad listener (ga.h_2).
package ga;

public interface h_2 {
}
