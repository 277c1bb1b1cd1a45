// Engine stand-in: a scroll pane (short form of ScrollPane) holding one widget, shown from its top; no scrolling.
package n3;

public class j_2 extends com.badlogic.gdx.scenes.scene2d.Group {
    public final l3.b_2 widget;
    public boolean disableX, disableY;

    public j_2(l3.b_2 widget) {
        this.widget = widget;
        D0(widget);
    }

    // setScrollingDisabled
    public void v1(boolean x, boolean y) {
        // The flags are stored but nothing here reads them; libGDX's ScrollPane uses them to lock
        // scrolling on each axis.
        disableX = x;
        disableY = y;
    }

    @Override
    public void j(float delta) {
        if (widget instanceof o_2) {
            o_2 t = (o_2) widget;
            t.layout();
            t.s0(Math.max(width, t.prefWidth), t.prefHeight);
            t.n0(0, height - t.prefHeight);
        }
        super.j(delta);
    }
}
