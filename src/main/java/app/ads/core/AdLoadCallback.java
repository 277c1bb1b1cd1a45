/*
 * The listeners call onAdLoaded only after the loader has stored the new ad.
 */
package app.ads.core;

/**
 * Told when a loader's ad has loaded. Failures go to the loader's callback or error handler.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
