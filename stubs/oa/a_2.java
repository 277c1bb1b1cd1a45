// Stand-in for the obfuscated ad SDK's signal store (oa.a_2), over its query metadata.
package oa;

public class a_2 {
    public ha.a_2 a;

    public a_2(ha.a_2 a) {
        this.a = a;
    }
}
