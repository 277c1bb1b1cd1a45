// Stand-in helper shared by the Google Mobile Ads full-screen ad stand-ins: main-looper posts and the show steps.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    public FullScreenContentCallback callback;

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Shown at once; the view then completes (granting the reward, if any) and the ad is dismissed.
    public void present(final OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
