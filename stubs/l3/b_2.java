// Engine stand-in: a scene graph node (short form of Actor): position, size, scale, rotation, origin, colour,
// visibility, touchable, actions and listeners. Readable names of the same members sit beside the short ones.
package l3;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

public class b_2 {
    public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    public final t2.b_2 color = new t2.b_2(1, 1, 1, 1);
    public boolean visible = true;
    public i_2 touchable = i_2.enabled;
    public e_2 parent;
    public Stage stage;
    public final p3.a_2<a_2> actions = new p3.a_2<>();
    public final p3.a_2<d_2> listeners = new p3.a_2<>();

    // act: runs the actions; a finished one is removed
    public void j(float delta) {
        for (int i = 0; i < actions.b; i++) {
            a_2 action = actions.get(i);
            // A finished action that has moved away from index i during its own step stays in the
            // list here, because only the slot i is checked; libGDX looks the action up by
            // identity and removes it wherever it now sits.
            if (action.a(delta) && i < actions.b && actions.get(i) == action) {
                actions.A(i--);
                action.setActor(null);
            }
        }
    }

    // draw: nothing is drawn
    public void t(u2.a_2 batch, float parentAlpha) {
    }

    // the actor at a local point, or null
    public b_2 hit(float px, float py, boolean touchableOnly) {
        if (touchableOnly && touchable != i_2.enabled) return null;
        if (!visible) return null;
        return px >= 0 && px < width && py >= 0 && py < height ? this : null;
    }

    // --- actions and listeners
    public void k(a_2 action) {
        action.setActor(this);
        actions.b(action);
    }

    public void addAction(a_2 action) {
        k(action);
    }

    // removeAction
    public void d0(a_2 action) {
        if (actions.C(action, true)) action.setActor(null);
    }

    // clearActions
    public void p() {
        for (a_2 a : actions) a.setActor(null);
        actions.clear();
    }

    // addListener
    public boolean m(d_2 listener) {
        // A null listener is added here like any other; libGDX's addListener throws
        // IllegalArgumentException on null.
        if (listeners.t(listener, true)) return false;
        listeners.b(listener);
        return true;
    }

    public boolean addListener(d_2 listener) {
        return m(listener);
    }

    // clearListeners
    public void q() {
        listeners.clear();
    }

    // --- tree
    public boolean P() {
        return parent != null;
    }

    public e_2 D() {
        return parent;
    }

    public Stage H() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    // toFront
    public void C0() {
        y0(Integer.MAX_VALUE);
    }

    public void toFront() {
        C0();
    }

    // setZIndex
    public void y0(int index) {
        // A negative index is clamped to 0 here, putting the actor first, where libGDX's setZIndex
        // throws IllegalArgumentException; the stub also returns nothing in place of libGDX's
        // boolean.
        if (parent == null) return;
        p3.a_2<b_2> c = parent.children;
        if (!c.C(this, true)) return;
        c.b(this);
        for (int i = c.b - 1; i > Math.max(0, Math.min(index, c.b - 1)); i--) c.J(i, i - 1);
    }

    // --- visibility, touchable, colour
    public boolean T() {
        return visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void v0(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        v0(visible);
    }

    public void u0(i_2 touchable) {
        this.touchable = touchable;
    }

    public void setTouchable(i_2 touchable) {
        u0(touchable);
    }

    public t2.b_2 x() {
        return color;
    }

    public void i0(t2.b_2 c) {
        color.set(c);
    }

    public void setColor(t2.b_2 c) {
        i0(c);
    }

    // --- position and size
    public float K() {
        return x;
    }

    public float M() {
        return y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    // x at an alignment
    public float L(int align) {
        if ((align & Align.right) != 0) return x + width;
        if ((align & Align.left) == 0) return x + width / 2;
        return x;
    }

    public float getX(int align) {
        return L(align);
    }

    // y at an alignment
    public float N(int align) {
        if ((align & Align.top) != 0) return y + height;
        if ((align & Align.bottom) == 0) return y + height / 2;
        return y;
    }

    public float getY(int align) {
        return N(align);
    }

    public void n0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        n0(x, y);
    }

    public void setX(float x) {
        this.x = x;
    }

    // setY
    public void x0(float y) {
        this.y = y;
    }

    // position by alignment: the given point is where that alignment of the actor lands
    public void o0(float x, float y, int align) {
        if ((align & Align.right) != 0) x -= width;
        else if ((align & Align.left) == 0) x -= width / 2;
        if ((align & Align.top) != 0) y -= height;
        else if ((align & Align.bottom) == 0) y -= height / 2;
        n0(x, y);
    }

    public void setPosition(float x, float y, int align) {
        o0(x, y, align);
    }

    // moveBy
    public void Y(float dx, float dy) {
        n0(x + dx, y + dy);
    }

    public float J() {
        return width;
    }

    public float z() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void s0(float width, float height) {
        this.width = width;
        this.height = height;
        // sizeChanged runs on every call here, even when width and height are unchanged; libGDX
        // calls it only when the size actually changes.
        sizeChanged();
    }

    public void setSize(float width, float height) {
        s0(width, height);
    }

    public void w0(float width) {
        s0(width, height);
    }

    public void setWidth(float width) {
        w0(width);
    }

    public void k0(float height) {
        s0(width, height);
    }

    // setBounds
    public void h0(float x, float y, float width, float height) {
        n0(x, y);
        s0(width, height);
    }

    protected void sizeChanged() {
    }

    // --- scale, rotation, origin
    public float F() {
        return scaleX;
    }

    public float G() {
        return scaleY;
    }

    public void q0(float scale) {
        scaleX = scaleY = scale;
    }

    public void q0(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public void setScale(float scale) {
        q0(scale);
    }

    public void setScale(float sx, float sy) {
        q0(sx, sy);
    }

    public float E() {
        return rotation;
    }

    public void p0(float degrees) {
        rotation = degrees;
    }

    // rotateBy
    public void e0(float degrees) {
        rotation += degrees;
    }

    // origin by alignment
    public void l0(int align) {
        originX = (align & Align.left) != 0 ? 0 : (align & Align.right) != 0 ? width : width / 2;
        originY = (align & Align.bottom) != 0 ? 0 : (align & Align.top) != 0 ? height : height / 2;
    }

    public void setOrigin(int align) {
        l0(align);
    }

    public void setOrigin(float ox, float oy) {
        originX = ox;
        originY = oy;
    }

    // --- coordinates
    public i3.l_2 localToParent(i3.l_2 v) {
        float lx = (v.a - originX) * scaleX, ly = (v.b - originY) * scaleY;
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float c = (float) Math.cos(r), s = (float) Math.sin(r);
            float t = lx * c - ly * s;
            ly = lx * s + ly * c;
            lx = t;
        }
        return v.c(lx + originX + x, ly + originY + y);
    }

    public i3.l_2 parentToLocal(i3.l_2 v) {
        float px = v.a - x - originX, py = v.b - y - originY;
        if (rotation != 0) {
            double r = Math.toRadians(-rotation);
            float c = (float) Math.cos(r), s = (float) Math.sin(r);
            float t = px * c - py * s;
            py = px * s + py * c;
            px = t;
        }
        return v.c(px / scaleX + originX, py / scaleY + originY);
    }

    // localToStageCoordinates
    public i3.l_2 X(i3.l_2 v) {
        for (b_2 a = this; a != null; a = a.parent) a.localToParent(v);
        return v;
    }

    // stageToLocalCoordinates
    public i3.l_2 A0(i3.l_2 v) {
        return stageToLocal(v);
    }

    public i3.l_2 stageToLocal(i3.l_2 v) {
        if (parent != null) parent.stageToLocal(v);
        return parentToLocal(v);
    }
}
