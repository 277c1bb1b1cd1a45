/*
 * Checks Google Play for an available update and, when one is found, starts the immediate update
 * flow on the given activity.
 */
package com.mygdx.catte;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Asks Google Play whether a newer build exists and, if so, starts the immediate update flow.
 * LauncherBridge calls checkForUpdate only when Remote Config's hasNewVersion is 1.
 */
public class InAppUpdateManager {
    /**
     * The request code the update flow's activity result comes back with.
     */
    public static final int UPDATE_REQUEST_CODE = 1001;

    public Activity activity;
    public AppUpdateManager appUpdateManager;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        // The manager is bound to the activity given here.
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdate() {
        // Only a successful lookup acts. A failed lookup has no listener and is ignored.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Starts only on UPDATE_AVAILABLE. Any other availability state leaves the app
                // running as it is.
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE);
            }
        });
    }
}
