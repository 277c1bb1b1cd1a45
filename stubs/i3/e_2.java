// Engine stand-in: interpolation curves (short form of Interpolation); a(t) maps 0..1 to 0..1.
package i3;

public abstract class e_2 {
    public abstract float a(float t);

    // a slowing curve (fast start), used for the wheel spin
    public static final e_2 e = new e_2() { public float a(float t) { float u = 1 - t; return 1 - u * u * u; } };
    // an accelerating curve
    public static final e_2 f = new e_2() { public float a(float t) { return t * t; } };
    // a decelerating curve
    public static final e_2 g = new e_2() { public float a(float t) { return 1 - (1 - t) * (1 - t); } };
}
