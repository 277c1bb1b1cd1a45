// Engine stand-in: waits, then runs its action (if any).
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends l3.a_2 {
    final float duration;
    final l3.a_2 action;
    float time;

    public DelayAction(float duration, l3.a_2 action) {
        this.duration = duration;
        this.action = action;
    }

    public boolean a(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
            delta = time - duration;
        }
        return action == null || action.a(delta);
    }

    public void restart() {
        time = 0;
        if (action != null) action.restart();
    }

    public void setActor(l3.b_2 actor) {
        super.setActor(actor);
        if (action != null) action.setActor(actor);
    }
}
