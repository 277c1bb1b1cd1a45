// Engine stand-in: an axis-aligned rectangle (short form of Rectangle).
package i3;

public class k_2 {
    public float x, y, width, height;

    public k_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // overlaps
    public boolean b(k_2 r) {
        return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
    }
}
