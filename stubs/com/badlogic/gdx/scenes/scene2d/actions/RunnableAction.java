// Engine stand-in: runs a Runnable once.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction extends l3.a_2 {
    final Runnable runnable;
    boolean ran;

    public RunnableAction(Runnable runnable) {
        this.runnable = runnable;
    }

    public boolean a(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    public void restart() {
        ran = false;
    }
}
