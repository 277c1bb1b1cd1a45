/*
 * Static entry point that forwards each call to one shared SdkManager; initialize hands it the
 * application context obtained from the given context, not the context itself.
 */
package app.bootstrap;

import android.content.Context;

public final class SdkFacade {

	public static SdkManager manager = new SdkManager();

	public static void initialize(final Context context) {
		manager.initialize(context.getApplicationContext());
	}

	public static String getVersion() {
		return manager.getVersion();
	}

	public static boolean isInitialized() {
		return manager.isInitialized();
	}

}
