// Engine stand-in: readable names of the action factory m3.a_2.
package com.badlogic.gdx.scenes.scene2d.actions;

public class Actions extends m3.a_2 {
    /**
     * Always a new SequenceAction; libGDX obtains one from its action pool.
     */
    public static SequenceAction sequence(l3.a_2... actions) {
        return new SequenceAction(actions);
    }

    public static l3.a_2 run(Runnable runnable) {
        return u(runnable);
    }

    public static m3.j_2 forever(l3.a_2 action) {
        return i(action);
    }

    public static l3.a_2 scaleTo(float x, float y) {
        return v(x, y);
    }

    public static l3.a_2 scaleTo(float x, float y, float duration, i3.e_2 interpolation) {
        return x(x, y, duration, interpolation);
    }
}
