/*
 * BannerAdListener forwards a failed load's code and message here.
 */
package app.ads.common;

/**
 * The events of a banner load besides success, which goes to the load callback.
 */
public interface BannerCallback {
    void onAdFailedToLoad(int code, String message);
}
