/*
 * InterstitialAdListener.contentCallback maps a shown ad's three events onto these methods.
 */
package app.ads.common;

/**
 * The events of a full-screen ad: a failed load, and its showing and closing.
 */
public interface InterstitialCallback extends BannerCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
