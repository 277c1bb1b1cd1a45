// Engine stand-in: moves the actor's aligned point to a position (short form of MoveToAction).
package m3;

import com.badlogic.gdx.utils.Align;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
    public float endX, endY, startX, startY;
    public int align = Align.bottomLeft;

    protected void begin() {
        startX = actor.L(align);
        startY = actor.N(align);
    }

    protected void update(float p) {
        actor.o0(lerp(startX, endX, p), lerp(startY, endY, p), align);
    }
}
