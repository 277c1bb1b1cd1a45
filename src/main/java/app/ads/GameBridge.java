/*
 * Contract between the game code and its host platform; an implementation is held in
 * AppState.bridge, and the two callback types report when a reward or an app open ad has finished.
 */
package app.ads;

/**
 * What the game asks of its Android host: ads, remote config, analytics, the store and the network
 * state. LauncherBridge implements it.
 */
public interface GameBridge {

    interface RewardCallback {
        void onRewardResult(boolean rewarded);
    }

    interface AppOpenCallback {
        /**
         * AppOpenManager passes true on every path, whether or not an ad was shown.
         */
        void onResult(boolean done);
    }

    String getRemoteString(String key, String defaultValue);

    double getRemoteDouble(String key, double defaultValue);

    int getRemoteInt(String key, int defaultValue);

    boolean isVideoRewardReady();

    boolean isInterRewardReady();

    void showVideoReward(RewardCallback callback);

    void showInterReward(RewardCallback callback);

    void showInterstitial();

    void showAppOpen(AppOpenCallback callback);

    void logEvent(String eventName);

    void logLevelCompleted(int level);

    boolean isOnline();

    void rateApp();

    void setHintVisible(Boolean visible);

    void showHint(Boolean visible, float x, float y);
}
