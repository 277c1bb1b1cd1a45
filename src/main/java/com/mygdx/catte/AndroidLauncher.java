/*
 * Starts the Android activity. The activity builds the LauncherBridge, publishes it through
 * AppState and hands the engine's view to the bridge. On resume after loading, it asks the bridge
 * for the app open ad.
 */
package com.mygdx.catte;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.GameMain;
import app.ads.AppState;
import app.ads.LauncherBridge;

/**
 * The Android start: the game runs in the engine's view, which the bridge wraps with the ads.
 */
public class AndroidLauncher extends AndroidApplication {

    public LauncherBridge bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bridge is created and placed in AppState before the game view is built, so game code
        // such as GameScreen can reach AppState.bridge.
        bridge = new LauncherBridge(this);
        AppState.bridge = bridge;
        bridge.setupContent(initializeForView(new GameMain(), new AndroidApplicationConfiguration()));
    }

    // Back in front of the player once the game has loaded: the bridge decides on the app open ad.
    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is asked while the game is still starting up. The callback ignores its result.
        if (GameMain.instance != null && GameMain.instance.loaded) bridge.showAppOpen(done -> {});
    }
}
