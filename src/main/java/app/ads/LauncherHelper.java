/*
 * Building one with the launcher activity calls SdkFacade.initialize; nothing is kept.
 */
package app.ads;

import android.app.Activity;

import app.bootstrap.SdkFacade;

/**
 * Made by LauncherBridge.setupContent once the launcher is set up: starts the app.bootstrap SDK
 * components with the launcher's context.
 */
public class LauncherHelper {
    public LauncherHelper(Activity launcher) {
        SdkFacade.initialize(launcher);
    }
}
