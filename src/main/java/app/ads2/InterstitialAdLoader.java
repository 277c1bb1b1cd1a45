/*
 * Loads a full-screen interstitial ad and shows it on request. Load results go to the load
 * callback of the InterstitialAdListener built in the constructor around the caller's callback.
 * show displays the ad only once it is in the ad field, and otherwise reports an ad-not-loaded
 * error.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.common.ErrorHandler;
import app.ads.common.AdErrors;
import app.ads.common.InterstitialCallback;

import app.ads.core.AdConfig;
import app.ads.core.AdLoadCallback;
import app.ads.core.ShowableAd;

public class InterstitialAdLoader extends AdLoader<InterstitialAd> implements ShowableAd{
    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdConfig config, ErrorHandler errorHandler, InterstitialCallback callback) {
        super(context, config, queryInfo, errorHandler);
        listener = new InterstitialAdListener(callback, this);
    }

    @Override
    public void show(Activity activity) {
        if (ad != null) {
            ad.show(activity);
        } else {
            errorHandler.handleError(AdErrors.adNotLoaded(config));
        }
    }

    @Override
    public void doLoad(AdRequest adRequest, AdLoadCallback callback) {
        // The ad unit id comes from the config, while the ad string travels inside the request
        // that loadAd built.
        InterstitialAd.load(context, config.getAdUnitId(), adRequest,
                ((InterstitialAdListener) listener).getLoadCallback());
    }

}
