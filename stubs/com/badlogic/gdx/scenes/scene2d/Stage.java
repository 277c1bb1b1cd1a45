// Engine stand-in: the stage: a root group, its viewport and camera; touches at screen points are hit-tested
// against visible touchable actors and fired through the listeners of the actor hit and its parents.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class Stage implements InputProcessor {
    public final Viewport viewport;
    public final Group root = new Group();
    public final u2.a_2 batch = new u2.a_2();
    // listeners that took a touch down keep getting that pointer's drags and its touch up
    final ArrayList<Object[]> touchFocus = new ArrayList<>();

    public Stage(Viewport viewport) {
        this.viewport = viewport;
        root.setStage(this);
    }

    public void addActor(l3.b_2 actor) {
        root.D0(actor);
    }

    public Group getRoot() {
        return root;
    }

    // the camera
    public com.badlogic.gdx.graphics.OrthographicCamera b0() {
        return viewport.camera;
    }

    public Viewport f0() {
        return viewport;
    }

    public void act(float delta) {
        root.j(delta);
    }

    public void draw() {
        viewport.camera.update();
        batch.L(viewport.camera.f);
        if (root.visible) root.t(batch, 1);
    }

    // the deepest visible touchable actor at a stage point
    public l3.b_2 hit(float stageX, float stageY) {
        i3.l_2 p = root.parentToLocal(new i3.l_2(stageX, stageY));
        return root.hit(p.a, p.b, true);
    }

    InputEvent event(l3.f_2.Type type, int screenX, int screenY, int pointer, int button) {
        l2.i_2.d.touchX = screenX;
        l2.i_2.d.touchY = screenY;
        i3.l_2 p = viewport.unproject(new i3.l_2(screenX, screenY));
        InputEvent e = new InputEvent();
        e.type = type;
        e.stage = this;
        e.stageX = p.a;
        e.stageY = p.b;
        e.pointer = pointer;
        e.button = button;
        return e;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent e = event(l3.f_2.Type.touchDown, screenX, screenY, pointer, button);
        l3.b_2 target = hit(e.stageX, e.stageY);
        if (target == null) return false;
        e.target = target;
        // Only the listeners of the target and its parents run, bottom up; libGDX first runs
        // capture listeners from the root down.
        for (l3.b_2 a = target; a != null; a = a.parent) {
            e.listenerActor = a;
            for (Object l : a.listeners.toArrayCopy()) {
                if (((l3.d_2) l).handle(e)) {
                    e.handled = true;
                    touchFocus.add(new Object[] {l, a, target, pointer});
                }
            }
        }
        return e.handled;
    }

    boolean toFocus(InputEvent e, boolean release) {
        for (Object[] f : new ArrayList<>(touchFocus)) {
            if ((Integer) f[3] != e.pointer) continue;
            if (release) touchFocus.remove(f);
            e.listenerActor = (l3.b_2) f[1];
            e.target = (l3.b_2) f[2];
            ((l3.d_2) f[0]).handle(e);
        }
        // Always true, even when no listener holds this pointer; libGDX returns false when there
        // is no touch focus.
        return true;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocus(event(l3.f_2.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocus(event(l3.f_2.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    public boolean keyDown(int keycode) {
        // Keys are never passed on, unlike libGDX, which fires a key event at the keyboard-focus
        // actor.
        return false;
    }
}
