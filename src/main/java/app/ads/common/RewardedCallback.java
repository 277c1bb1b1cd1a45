/*
 * RewardedAdListener calls onUserEarnedReward from its reward listener and drops the reward's
 * details.
 */
package app.ads.common;

/**
 * A full-screen ad's events plus the reward of a completed view.
 */
public interface RewardedCallback extends InterstitialCallback {
    void onUserEarnedReward();
}
