// Stand-in for the obfuscated ad SDK's signal collector (qa.b_2), over the signal store.
package qa;

public class b_2 {
    public oa.a_2 a;

    public b_2(oa.a_2 a) {
        this.a = a;
    }
}
