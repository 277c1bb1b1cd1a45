/*
 * Works like InterstitialAdListener for rewarded ads. A successful load stores the ad, attaches
 * the shared contentCallback, then runs the optional load callback; a failure goes to adCallback.
 * The reward arrives separately through getRewardListener, whose listener is what the SDK expects
 * when the ad is shown.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.common.RewardedCallback;

/**
 * Stores a loaded rewarded ad in its loader, then tells the load callback; the ad's other events
 * and its reward go to the RewardedCallback.
 */
public class RewardedAdListener extends LoadCallbackHolder {
    public RewardedCallback adCallback;
    public RewardedAdLoader loader;

    public RewardedAdListener(RewardedCallback adCallback, RewardedAdLoader loader) {
        this.adCallback = adCallback;
        this.loader = loader;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loader.setAd(ad);
                // RewardedCallback extends InterstitialCallback, so the interstitial mapping
                // serves here too.
                ad.setFullScreenContentCallback(InterstitialAdListener.contentCallback(adCallback));
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adCallback.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        };
    }

    public OnUserEarnedRewardListener getRewardListener() {
        return new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem item) {
                // Only the event is forwarded; the RewardItem's amount and type are dropped.
                adCallback.onUserEarnedReward();
            }
        };
    }
}
