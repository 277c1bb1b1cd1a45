/*
 * Implements GameBridge for the Android launcher: ad calls go to an AdManager, remote values come
 * from Firebase Remote Config with caller-supplied fallbacks, and events go to Firebase Analytics.
 * setupContent must run first, since it wraps the game view in a FrameLayout, starts
 * AdManager.setup and creates the analytics and remote-config instances that the other methods
 * read. Calls into those services are wrapped so that a failure or a not-yet-created instance
 * yields the default value or no effect instead of an exception.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mygdx.catte.AndroidLauncher;
import com.mygdx.catte.InAppUpdateManager;

import game.chinesepoker.R;

import app.storage.Preferences;

public class LauncherBridge implements GameBridge {
    public AndroidLauncher launcher;
    /**
     * Created with the bridge, but it has no activity until setupContent passes the launcher
     * through setup.
     */
    public AdManager ads = new AdManager();
    public FrameLayout container;
    public InAppUpdateManager updateManager;
    public FirebaseRemoteConfig remoteConfig;
    public FirebaseAnalytics analytics;
    /**
     * Clock value of the last app-open decision; its initial 0 lets the first showAppOpen call
     * pass the spacing check.
     */
    public long lastAppOpenTime = 0;

    public LauncherBridge(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public String getRemoteString(String key, String defaultValue) {
        // remoteConfig is null until initRemoteConfig runs, so early calls land in the catch and
        // get defaultValue.
        try {
            String str = remoteConfig.getString(key);
            // An empty string, which getString returns for a key with no value, also falls back to
            // defaultValue.
            if (!str.equals("")) return str;
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public void showInterReward(RewardCallback callback) {
        ads.showInterReward(callback);
    }

    @Override
    public double getRemoteDouble(String key, double defaultValue) {
        try {
            String str = remoteConfig.getString(key);
            if (!str.equals("")) {
                // A value that is not a number, such as "abc", throws here and yields
                // defaultValue.
                double val = Double.parseDouble(str);
                Log.i("test", key + "=" + val + " str:" + str);
                return val;
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public boolean isVideoRewardReady() {
        return ads.isVideoRewardReady();
    }

    @Override
    public void logEvent(String eventName) {
        try {
            analytics.logEvent(eventName, new Bundle());
        } catch (Exception e) {
        }
    }

    @Override
    public void showInterstitial() {
        ads.showInterstitial();
    }

    @Override
    public boolean isOnline() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager)
                            launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives null and so false; any exception also ends at false.
            return connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void showVideoReward(RewardCallback callback) {
        ads.showVideoReward(callback);
    }

    @Override
    public void rateApp() {
        openStore();
    }

    @Override
    public void logLevelCompleted(int level) {
        try {
            Bundle bundle = new Bundle();
            // Logs one event name per level; for example, level 7 logs "level_completed_7".
            analytics.logEvent("level_completed_" + level, bundle);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isInterRewardReady() {
        return ads.isInterRewardReady();
    }

    @Override
    public void setHintVisible(Boolean visible) {}

    @Override
    public void showHint(Boolean visible, float x, float y) {}

    @Override
    public int getRemoteInt(String key, int defaultValue) {
        try {
            String str = remoteConfig.getString(key);
            if (!str.equals("")) {
                // Integer.parseInt rejects values such as "2.5", which return defaultValue.
                int val = Integer.parseInt(str);
                Log.i("test", key + "=" + val + " str:" + str);
                return val;
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public void showAppOpen(AppOpenCallback callback) {

        // Worked case with defaults: appOpenTime 10000 ms, appOpenCount 2 and isShowAppOpen 0. A
        // call 5 s after the last decision goes straight to true; a later call fails the
        // isShowAppOpen test and takes the else branch.
        long appOpenTime = getRemoteInt("appOpenTime", 10000);
        if ((System.currentTimeMillis() - lastAppOpenTime) > appOpenTime) {

            int maxAppOpenCount = 2;
            int showAppOpen = 0;
            if (3 > getRemoteInt("appOpenCount", maxAppOpenCount)
                    && getRemoteInt("isShowAppOpen", showAppOpen) == 1) {
                ads.showAppOpen(callback);
            } else {
                callback.onResult(true);
                // Writes 4 to the local preference appOpenCount and saves it with flush. The
                // condition above reads the remote value of that key, not this preference.
                Preferences.instance.prefs.putInteger("appOpenCount", 4).flush();
            }

            // The spacing clock restarts only when a decision is made here, not when the call is
            // skipped as too soon.
            lastAppOpenTime = System.currentTimeMillis();
        } else {
            callback.onResult(true);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onStop() {}

    public void onStart() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void initAnalytics() {
        try {
            analytics = FirebaseAnalytics.getInstance(launcher);
        } catch (Exception e) {

        }
    }

    public void initRemoteConfig() {
        // Defaults from the bundled XML resource are set before the fetch, so reads have values
        // early; the settings allow a new fetch at most once per 3600 seconds.
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings =
                    new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.setConfigSettingsAsync(configSettings);
            // The fetch finishes asynchronously and its result is only logged. Reads made before
            // it completes see the defaults or earlier activated values.
            remoteConfig
                    .fetchAndActivate()
                    .addOnCompleteListener(
                            launcher,
                            new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> task) {
                                    if (task.isSuccessful()) {
                                        Log.i("remoteconfig", "ok");

                                    } else {
                                        Log.i("remoteconfig", "false");
                                    }
                                }
                            });
        } catch (Exception e) {

        }
    }

    /**
     * Order matters: AdManager.setup needs the container and launcher, and the update check reads
     * remote config, so initRemoteConfig must come before that check.
     */
    public void setupContent(View view) {
        container = new FrameLayout(launcher);
        container.addView(view);
        launcher.setContentView(container);
        ads.setup(launcher, this, container);
        initAnalytics();

        onResume();
        initRemoteConfig();
        onPause();
        updateManager = new InAppUpdateManager(launcher);
        // This read happens right after the fetch starts, so it uses the values available at that
        // moment rather than this launch's fetch.
        if (getRemoteInt("hasNewVersion", 0) == 1) {
            updateManager.checkForUpdate();
        }
        new LauncherHelper(launcher);
    }

    public void openStore() {
        try {
            Context context = launcher.getApplicationContext();
            String packageName = context.getPackageName();
            // Opens the store listing for this app's package. If no app handles market URIs, the
            // exception is swallowed and nothing happens.
            launcher.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
        }
    }
}
