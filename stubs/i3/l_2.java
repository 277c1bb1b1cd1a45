// Engine stand-in: a 2D vector (short form of Vector2); a is x, b is y.
package i3;

public class l_2 {
    public float a, b;

    public l_2() {
    }

    public l_2(float x, float y) {
        a = x;
        b = y;
    }

    public l_2 c(float x, float y) {
        a = x;
        b = y;
        return this;
    }

    // distance between two points
    public static float a(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
