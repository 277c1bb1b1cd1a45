// Stand-in for the obfuscated ad SDK's native ad listener (ga.g_2).
package ga;

public interface g_2 {
}
