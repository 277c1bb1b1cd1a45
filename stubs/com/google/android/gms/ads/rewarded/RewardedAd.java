// Stand-in for Google Mobile Ads' RewardedAd: always loads (callback on the main looper) and shows, granting its reward on a completed view.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    // Test hook, set only by tests: this many coming loads fail with no fill.
    public static int failLoads;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (failLoads > 0) {
            failLoads--;
            post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill")));
            return;
        }
        // Otherwise the load always succeeds and ignores the unit id and request, unlike the SDK.
        final RewardedAd ad = new RewardedAd();
        post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(rewardListener);
    }
}
