// Stand-in for Google Mobile Ads' AppOpenAd: always loads (callback on the main looper) and shows.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }

    /**
     * Never fails and ignores the unit id and request, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        final AppOpenAd ad = new AppOpenAd();
        post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity) {
        present(null);
    }
}
