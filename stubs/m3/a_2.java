// Engine stand-in: the action factory (short form of Actions).
package m3;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RelativeAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Align;

/**
 * Every factory here builds a new action with new; libGDX's Actions takes each action from a pool
 * and sets that pool, so the action is freed once its actor drops it.
 */
public class a_2 {
    static l3.a_2 rel(int kind, float x, float y, float duration, i3.e_2 interpolation) {
        return new RelativeAction(kind, x, y).set(duration, interpolation);
    }

    // alpha at once
    public static l3.a_2 b(float alpha) {
        return rel(RelativeAction.ALPHA, alpha, 0, 0, null);
    }

    public static l3.a_2 alpha(float alpha, float duration) {
        return rel(RelativeAction.ALPHA, alpha, 0, duration, null);
    }

    // delay
    public static l3.a_2 e(float duration) {
        return new DelayAction(duration, null);
    }

    // delay, then the action
    public static l3.a_2 f(float duration, l3.a_2 action) {
        return new DelayAction(duration, action);
    }

    // fadeIn
    public static l3.a_2 g(float duration) {
        return rel(RelativeAction.ALPHA, 1, 0, duration, null);
    }

    // fadeOut
    public static l3.a_2 h(float duration) {
        return rel(RelativeAction.ALPHA, 0, 0, duration, null);
    }

    // forever
    public static j_2 i(l3.a_2 action) {
        return new j_2(action);
    }

    // moveBy
    public static l3.a_2 j(float dx, float dy, float duration) {
        return k(dx, dy, duration, null);
    }

    public static l3.a_2 k(float dx, float dy, float duration, i3.e_2 interpolation) {
        return rel(RelativeAction.MOVE_BY, dx, dy, duration, interpolation);
    }

    // moveTo
    public static g_2 l(float x, float y, float duration) {
        return n(x, y, Align.bottomLeft, duration);
    }

    // moveToAligned
    public static g_2 n(float x, float y, int align, float duration) {
        g_2 m = new g_2();
        m.endX = x;
        m.endY = y;
        m.align = align;
        m.j(duration);
        return m;
    }

    // parallel
    public static l3.a_2 p(l3.a_2 a1, l3.a_2 a2) {
        return new ParallelAction(a1, a2);
    }

    // rotateBy
    public static l3.a_2 q(float degrees, float duration) {
        return rel(RelativeAction.ROTATE_BY, degrees, 0, duration, null);
    }

    public static l3.a_2 r(float degrees, float duration, i3.e_2 interpolation) {
        return rel(RelativeAction.ROTATE_BY, degrees, 0, duration, interpolation);
    }

    // rotateTo
    public static l3.a_2 s(float degrees, float duration) {
        return rel(RelativeAction.ROTATE_TO, degrees, 0, duration, null);
    }

    // run
    public static l3.a_2 u(Runnable runnable) {
        return new RunnableAction(runnable);
    }

    // scaleTo
    public static l3.a_2 v(float x, float y) {
        return x(x, y, 0, null);
    }

    public static l3.a_2 w(float x, float y, float duration) {
        return x(x, y, duration, null);
    }

    public static l3.a_2 x(float x, float y, float duration, i3.e_2 interpolation) {
        return rel(RelativeAction.SCALE_TO, x, y, duration, interpolation);
    }

    // sequence
    public static o_2 y(l3.a_2 a1) {
        return new o_2(a1);
    }

    public static o_2 z(l3.a_2 a1, l3.a_2 a2) {
        return new o_2(a1, a2);
    }

    public static o_2 A(l3.a_2 a1, l3.a_2 a2, l3.a_2 a3) {
        return new o_2(a1, a2, a3);
    }

    // sizeTo
    public static l3.a_2 B(float width, float height, float duration) {
        return rel(RelativeAction.SIZE_TO, width, height, duration, null);
    }
}
