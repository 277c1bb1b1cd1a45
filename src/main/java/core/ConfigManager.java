/*
 * Holds the application Context in a single eager instance, which stays null until init is called.
 */
package core;

import android.content.Context;

public class ConfigManager {

    public static final ConfigManager instance = new ConfigManager();

    public Context context;

    public static ConfigManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
