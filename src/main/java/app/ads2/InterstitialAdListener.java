/*
 * Connects an interstitial load result to the loader. Each getLoadCallback call builds a new load
 * callback. On success, it stores the ad, wires the ad's show events to adCallback through
 * contentCallback, and only then runs the optional load callback. A failed load goes to adCallback
 * and leaves the loader untouched.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.common.InterstitialCallback;

/**
 * Stores a loaded interstitial in its loader, then tells the load callback; the ad's other events
 * go to the InterstitialCallback.
 */
public class InterstitialAdListener extends LoadCallbackHolder {
    public InterstitialCallback adCallback;
    public InterstitialAdLoader loader;

    public InterstitialAdListener(InterstitialCallback adCallback, InterstitialAdLoader loader) {
        this.adCallback = adCallback;
        this.loader = loader;
    }

    public InterstitialAdLoadCallback getLoadCallback() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loader.setAd(ad);
                // Attached before the load callback runs, so a show started from onAdLoaded
                // already reports open, close and show failure.
                ad.setFullScreenContentCallback(contentCallback(adCallback));
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The loader's stored ad is not changed here.
                adCallback.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        };
    }

    // Shared with RewardedAdListener: the shown ad's events.
    public static FullScreenContentCallback contentCallback(final InterstitialCallback adCallback) {
        // A new callback per call, holding adCallback; the AdError code and message are passed on
        // unchanged.
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                adCallback.onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                adCallback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                adCallback.onAdFailedToShow(error.getCode(), error.getMessage());
            }
        };
    }
}
