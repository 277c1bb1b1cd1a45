/*
 * Extends the libGDX ClickListener and turns its enter event into two hooks, both empty here, so a
 * subclass overrides whichever it needs.
 */
package app.input;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The game's touch listener: a click reaches both clicked forms and l, a touch landing on the
 * actor reaches onTap and touched.
 */
public class ButtonListener extends ClickListener {

    @Override
    public void enter(l3.f_2 event, float x, float y, int pointer, l3.b_2 fromActor) {
        // onTap always runs before touched.
        onTap(event, x, y, pointer, fromActor);
        touched(event, x, y, pointer, fromActor);
    }

    public void onTap(l3.f_2 event, float x, float y, int pointer, l3.b_2 actor) {
    }

    public void touched(l3.f_2 event, float x, float y, int pointer, l3.b_2 actor) {
    }
}
