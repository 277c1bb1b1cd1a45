/*
 * Holds at most one loaded app open ad. load requests one, stores it in ad, and clears ad if the
 * load fails. show uses the stored ad exactly once. With none stored, the callback gets true at
 * once. Otherwise the ad is shown, and the callback gets true when it closes or fails to show;
 * then the next load starts.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app open ad loaded (from init, which AdManager calls after MobileAds initialization)
 * and shows it on request. The game continues when it closes, or at once when none is loaded.
 */
public class AppOpenManager {
    public Activity activity;
    public AppOpenAd ad;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        load();
    }

    public void load() {
        AppOpenAd.load(activity, "ca-app-pub-0000000000000000/0000000004", new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        ad = appOpenAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ad = null;
                    }
                });
    }

    public void show(final GameBridge.AppOpenCallback callback) {
        if (ad == null) {
            callback.onResult(true);
            return;
        }
        // Each ad shows once; the next one loads when it closes.
        AppOpenAd shown = ad;
        // Cleared before showing, so a second show call while this ad is on screen answers at once
        // instead of showing it again.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onResult(true);
                load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onResult(true);
                load();
            }
        });
        shown.show(activity);
    }
}
