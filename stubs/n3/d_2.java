// Engine stand-in: an image actor showing a drawable (short form of Image); sized to its region at first.
package n3;

public class d_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
    public o3.l_2 drawable;

    public d_2() {
    }

    public d_2(u2.h_2 region) {
        this(new o3.l_2(region));
    }

    public d_2(o3.l_2 drawable) {
        F0(drawable);
        s0(drawable.getMinWidth(), drawable.getMinHeight());
    }

    // setDrawable
    public void F0(o3.l_2 drawable) {
        this.drawable = drawable;
    }
}
