// Stand-in for the obfuscated ad SDK's ad error (ga.m_2).
package ga;

public class m_2 {
}
