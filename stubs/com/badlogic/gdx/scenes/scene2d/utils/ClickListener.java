// Engine stand-in: the click listener: touch down (i), drag (j), up (k) and click (l, calling both clicked forms);
// enter is called when a touch lands on the actor. A touch released over the actor is a click.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener implements l3.d_2 {
    public boolean pressed;
    public int pressedPointer = -1;

    public boolean handle(l3.f_2 event) {
        i3.l_2 p = event.toCoordinates(event.listenerActor, new i3.l_2());
        switch (event.type) {
            case touchDown:
                // In this stub, enter runs on every touch down with a null from-actor; libGDX
                // calls enter when the pointer moves over the actor.
                enter(event, p.a, p.b, event.pointer, null);
                return i(event, p.a, p.b, event.pointer, event.button);
            case touchDragged:
                j(event, p.a, p.b, event.pointer);
                return true;
            default:
                k(event, p.a, p.b, event.pointer, event.button);
                return true;
        }
    }

    // touchDown
    public boolean i(l3.f_2 event, float x, float y, int pointer, int button) {
        // Any button is taken; libGDX's ClickListener takes only the left button by default.
        if (pressed) return false;
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    // touchDragged
    public void j(l3.f_2 event, float x, float y, int pointer) {
    }

    // touchUp: a release over the actor (with a small tolerance) is a click
    public void k(l3.f_2 event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        l3.b_2 a = event.listenerActor;
        boolean over = x >= -14 && x < a.width + 14 && y >= -14 && y < a.height + 14;
        pressed = false;
        pressedPointer = -1;
        if (over) l(event, x, y);
    }

    // clicked
    public void l(l3.f_2 event, float x, float y) {
        clicked(event, x, y);
        clicked((InputEvent) event, x, y);
    }

    public void clicked(l3.f_2 event, float x, float y) {
    }

    public void clicked(InputEvent event, float x, float y) {
    }

    public void enter(l3.f_2 event, float x, float y, int pointer, l3.b_2 fromActor) {
    }
}
