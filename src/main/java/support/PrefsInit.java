/*
 * Holds a Context in a static field, which stays null until init is called.
 */
package support;

import android.content.Context;

public final class PrefsInit {

    public static Context context;

    public static void init(Context context) {
        PrefsInit.context = context;
    }
}
