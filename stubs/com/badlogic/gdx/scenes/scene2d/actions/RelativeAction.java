// Engine stand-in: changes the actor over a duration: moves or rotates it by an amount, or takes its scale,
// rotation, size or alpha to a value.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RelativeAction extends TemporalAction {
    public static final int MOVE_BY = 0, SCALE_TO = 1, ROTATE_BY = 2, ROTATE_TO = 3, SIZE_TO = 4, ALPHA = 5;
    final int kind;
    final float endX, endY;
    float startX, startY, last;

    public RelativeAction(int kind, float x, float y) {
        this.kind = kind;
        endX = x;
        endY = y;
    }

    protected void begin() {
        last = 0;
        switch (kind) {
            case SCALE_TO: startX = actor.scaleX; startY = actor.scaleY; break;
            case ROTATE_TO: startX = actor.rotation; break;
            case SIZE_TO: startX = actor.width; startY = actor.height; break;
            case ALPHA: startX = actor.color.d; break;
        }
    }

    protected void update(float p) {
        switch (kind) {
            case MOVE_BY: actor.Y(endX * (p - last), endY * (p - last)); break;
            case ROTATE_BY: actor.e0(endX * (p - last)); break;
            case SCALE_TO: actor.q0(lerp(startX, endX, p), lerp(startY, endY, p)); break;
            case ROTATE_TO: actor.p0(lerp(startX, endX, p)); break;
            case SIZE_TO: actor.s0(lerp(startX, endX, p), lerp(startY, endY, p)); break;
            case ALPHA: actor.color.d = lerp(startX, endX, p); break;
        }
        last = p;
    }
}
