// Engine stand-in: receives touches (screen pixels, y down) and keys from the host.
package com.badlogic.gdx;

/**
 * Lacks libGDX's keyUp, keyTyped, mouseMoved and scrolled, so only these four events arrive.
 */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
