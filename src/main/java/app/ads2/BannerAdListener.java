/*
 * Connects the Google Mobile Ads banner listener to the loader and the callbacks. Each
 * getAdListener call builds a fresh AdListener. On a successful load, it stores the loader's own
 * view as its ad before the optional load callback runs.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.common.BannerCallback;

/**
 * Stores the loaded banner view in its loader, then tells the load callback; a failed load goes
 * to the BannerCallback.
 */
public class BannerAdListener extends LoadCallbackHolder {
    public BannerCallback adCallback;
    public BannerAdLoader loader;

    public BannerAdListener(BannerCallback adCallback, BannerAdLoader loader) {
        this.adCallback = adCallback;
        this.loader = loader;
    }

    public AdListener getAdListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                loader.setAd(loader.adView);
                // The load callback may be unset; the store into the loader happens either way.
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // adCallback is used without a null check, so it must be set.
                adCallback.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        };
    }
}
