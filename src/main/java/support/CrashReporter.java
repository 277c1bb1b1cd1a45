/*
 * Holds a Context in a static field, which stays null until init is called.
 */
package support;

import android.content.Context;

public final class CrashReporter {

    public static Context context;

    public static void init(Context context) {
        CrashReporter.context = context;
    }
}
