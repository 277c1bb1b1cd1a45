/*
 * Holds the application Context in a single eager instance, which stays null until init is called.
 */
package core;

import android.content.Context;

public class TrackerRegistry {

    public static final TrackerRegistry instance = new TrackerRegistry();

    public Context context;

    public static TrackerRegistry getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
