// Engine stand-in: a texture (short form of Texture): keeps its size; the pixels are not uploaded anywhere.
package t2;

public class m_2 {
    public enum b_2 { Nearest, Linear }

    public k_2 data;
    public b_2 minFilter = b_2.Nearest, magFilter = b_2.Nearest;

    public m_2(k_2 pixmap) {
        data = pixmap;
    }

    public m_2(int width, int height, k_2.c_2 format) {
        this(new k_2(width, height, format));
    }

    // opens an image file from the assets
    public m_2(String internalPath) {
        this(readPixmap(internalPath));
    }

    static k_2 readPixmap(String path) {
        byte[] bytes = l2.i_2.e.a(path).q();
        return new k_2(bytes, 0, bytes.length);
    }

    public int getWidth() {
        return data.width;
    }

    public int getHeight() {
        return data.height;
    }

    // setFilter
    public void D(b_2 min, b_2 mag) {
        minFilter = min;
        magFilter = mag;
    }

    public void setFilter(b_2 min, b_2 mag) {
        D(min, mag);
    }

    // the texture's data
    public k_2 W() {
        return data;
    }

    // dispose: nothing was uploaded, so nothing is freed
    public void a() {
    }

    // reloads the texture from new data
    public void a0(k_2 newData) {
        data = newData;
    }
}
