package ga;

// Stand-in for the obfuscated ad SDK's ad error (ga.m_2).
public class m_2 {
}
