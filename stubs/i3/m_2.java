// Engine stand-in: a 3D vector (short form of Vector3); a, b, c are x, y, z.
package i3;

public class m_2 {
    public float a, b, c;

    public m_2(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
    }
}
