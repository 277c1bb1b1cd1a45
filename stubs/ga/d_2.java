// Stand-in for the obfuscated ad SDK's error handler type (ga.d_2), over its error type T.
package ga;

public interface d_2<T> {
}
