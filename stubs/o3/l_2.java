// Engine stand-in: a drawable showing a texture region (short form of TextureRegionDrawable).
package o3;

public class l_2 {
    public u2.h_2 region;

    public l_2(u2.h_2 region) {
        this.region = region;
    }

    // getRegion
    public u2.h_2 q() {
        return region;
    }

    public float getMinWidth() {
        return region.width;
    }

    public float getMinHeight() {
        return region.height;
    }
}
