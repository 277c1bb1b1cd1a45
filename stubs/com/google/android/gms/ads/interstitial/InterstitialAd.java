// Stand-in for Google Mobile Ads' InterstitialAd: always loads (callback on the main looper) and shows.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /**
     * Never fails and ignores the unit id and request, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        final InterstitialAd ad = new InterstitialAd();
        post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity) {
        present(null);
    }
}
