// Stand-in for the obfuscated ad SDK's query metadata (ha.a_2): the id it was made with.
package ha;

public class a_2 {
    public String a;

    public a_2(String a) {
        this.a = a;
    }
}
