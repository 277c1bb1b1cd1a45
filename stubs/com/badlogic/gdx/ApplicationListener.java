// Engine stand-in: the game object the host drives (create once, then render every frame).
package com.badlogic.gdx;

/**
 * Lacks libGDX's resize, pause, resume and dispose, so the host here never calls them.
 */
public interface ApplicationListener {
    void create();

    void render();
}
