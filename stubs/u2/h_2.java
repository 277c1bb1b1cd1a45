// Engine stand-in: a rectangle of a texture (short form of TextureRegion).
package u2;

public class h_2 {
    public t2.m_2 texture;
    public int x, y, width, height;

    public h_2() {
    }

    public h_2(t2.m_2 texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public h_2(t2.m_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        l(x, y, width, height);
    }

    // setRegion
    public void l(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // region width
    public int c() {
        return width;
    }

    // region height
    public int b() {
        return height;
    }

    // the texture
    public t2.m_2 f() {
        return texture;
    }

    public t2.m_2 getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
