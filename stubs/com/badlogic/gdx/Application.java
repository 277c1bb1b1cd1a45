// Engine stand-in: the running application as the game sees it (the Android host implements it).
package com.badlogic.gdx;

public interface Application {
    // exit
    void e();

    // postRunnable: runs on the next frame
    void p(Runnable runnable);

    // the named preferences (Android SharedPreferences)
    l2.p_2 getPreferences(String name);

    void log(String tag, String message);
}
