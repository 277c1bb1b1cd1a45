// Engine stand-in: an actor holding children (short form of Group): D0/Q0 add/remove, H0 clears, O0 the children,
// N0(i) child i; acting, drawing and hit-testing go down to the children.
package l3;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class e_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
    public final p3.a_2<b_2> children = new p3.a_2<>();

    public void D0(b_2 actor) {
        if (actor.parent != null) actor.parent.Q0(actor);
        children.b(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    public void addActor(b_2 actor) {
        D0(actor);
    }

    public boolean Q0(b_2 actor) {
        if (!children.C(actor, true)) return false;
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    public void H0() {
        for (b_2 c : children) {
            c.parent = null;
            c.setStage(null);
        }
        children.clear();
    }

    public p3.a_2<b_2> O0() {
        return children;
    }

    public p3.a_2<b_2> getChildren() {
        return children;
    }

    public b_2 N0(int index) {
        return children.get(index);
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (b_2 c : children) c.setStage(stage);
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        for (Object c : children.toArrayCopy()) ((b_2) c).j(delta);
    }

    @Override
    public void t(u2.a_2 batch, float parentAlpha) {
        // Children get the same batch with no transform applied; libGDX's Group first applies its
        // own transform, or offsets children by its position, before drawing them.
        for (Object c : children.toArrayCopy()) if (((b_2) c).visible) ((b_2) c).t(batch, parentAlpha * color.d);
    }

    @Override
    public b_2 hit(float px, float py, boolean touchableOnly) {
        if (touchableOnly && touchable == i_2.disabled) return null;
        if (!visible) return null;
        i3.l_2 p = new i3.l_2();
        for (int i = children.b - 1; i >= 0; i--) {
            b_2 child = children.get(i);
            child.parentToLocal(p.c(px, py));
            b_2 hit = child.hit(p.a, p.b, touchableOnly);
            if (hit != null) return hit;
        }
        return touchable == i_2.childrenOnly ? null : super.hit(px, py, touchableOnly);
    }
}
