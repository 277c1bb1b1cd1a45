/*
 * Starts the SDK components once per manager. initialize checks the context, sets the initialized
 * flag, then calls init on seven components in a fixed order, each with the same context;
 * isInitialized reports that flag.
 */
package app.bootstrap;

import android.content.Context;

import core.AdManager;
import core.ConfigManager;
import core.PushManager;
import core.TrackerRegistry;

import support.CrashReporter;
import support.PrefsInit;
import support.Preconditions;
import support.UpdateChecker;

public class SdkManager {

	public boolean initialized;

	/**
	 * Returns a fixed string that nothing else in the class changes.
	 */
	public String getVersion() {
		return "1.4.9-Unity3d";
	}

	public void initialize(final Context context) {
		// The flag is set before the seven init calls, so a second call skips them even if one of
		// those calls threw the first time.
		checkContext(context);
		// Components are set up only on the first call.
		if (!isInitialized()) {
			setInitialized(true);
			TrackerRegistry.getInstance().init(context);
			AdManager.getInstance().init(context);
			CrashReporter.init(context);
			PrefsInit.init(context);
			UpdateChecker.init(context);
			ConfigManager.getInstance().init(context);
			PushManager.getInstance().init(context);
		}
	}

	public void setInitialized(final boolean initialized) {
		this.initialized = initialized;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Passes context to Preconditions.checkNotNull with the message shown; initialize calls this
	 * before reading or setting the flag.
	 */
	public final void checkContext(final Context context) {
		Preconditions.checkNotNull(context, "Application Context cannot be null");
	}

}
