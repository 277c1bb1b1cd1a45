// Engine stand-in: an RGBA colour (short form of Color); a, b, c are red, green, blue and d is alpha.
package t2;

public class b_2 {
    public static final b_2 e = new b_2(1, 1, 1, 1);
    public static final b_2 g = new b_2(0.5f, 0.5f, 0.5f, 1);
    public static final b_2 i = new b_2(0, 0, 0, 1);
    public static final b_2 x = new b_2(1, 1, 0, 1);

    public float a, b, c, d;

    public b_2() {
        this(1, 1, 1, 1);
    }

    public b_2(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    public b_2 set(b_2 o) {
        a = o.a;
        b = o.b;
        c = o.c;
        d = o.d;
        return this;
    }
}
