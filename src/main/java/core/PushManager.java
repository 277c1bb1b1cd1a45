/*
 * Holds the application Context in a single eager instance, which stays null until init is called.
 */
package core;

import android.content.Context;

public class PushManager {

    public static final PushManager instance = new PushManager();

    public Context context;

    public static PushManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
