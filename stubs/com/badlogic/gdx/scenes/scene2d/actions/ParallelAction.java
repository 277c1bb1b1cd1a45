// Engine stand-in: runs its actions together; done when all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ParallelAction extends l3.a_2 {
    public final p3.a_2<l3.a_2> actions = new p3.a_2<>();
    boolean complete;

    public ParallelAction(l3.a_2... actions) {
        for (l3.a_2 a : actions) addAction(a);
    }

    public void addAction(l3.a_2 action) {
        actions.b(action);
        if (actor != null) action.setActor(actor);
    }

    public boolean a(float delta) {
        if (complete) return true;
        complete = true;
        // libGDX also skips actions with no actor, and returns true once this actor is lost.
        for (int i = 0; i < actions.b && actor != null; i++)
            if (!actions.get(i).a(delta)) complete = false;
        return complete;
    }

    public void restart() {
        complete = false;
        for (l3.a_2 a : actions) a.restart();
    }

    public void setActor(l3.b_2 actor) {
        super.setActor(actor);
        for (l3.a_2 a : actions) a.setActor(actor);
    }
}
