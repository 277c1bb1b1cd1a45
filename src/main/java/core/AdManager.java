/*
 * Holds the application Context in a single eager instance, which stays null until init is called.
 */
package core;

import android.content.Context;

public class AdManager {

    public static final AdManager instance = new AdManager();

    public Context context;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
