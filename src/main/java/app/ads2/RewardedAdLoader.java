/*
 * Loads a rewarded ad and shows it with a reward listener. Load results go through the
 * RewardedAdListener created in the constructor. show reports an ad-not-loaded error when no ad
 * has been stored yet.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.common.AdErrors;
import app.ads.common.ErrorHandler;
import app.ads.common.RewardedCallback;

import app.ads.core.AdConfig;
import app.ads.core.AdLoadCallback;
import app.ads.core.ShowableAd;

public class RewardedAdLoader extends AdLoader<RewardedAd> implements ShowableAd {
    public RewardedAdLoader(Context context, QueryInfo queryInfo, AdConfig config, ErrorHandler errorHandler, RewardedCallback callback) {
        super(context, config, queryInfo, errorHandler);
        listener = new RewardedAdListener(callback, this);
    }

    @Override
    public void show(Activity activity) {
        if (ad != null) {
            // The reward listener comes from the same listener object that receives the load
            // results.
            ad.show(activity, ((RewardedAdListener) listener).getRewardListener());
        } else {
            errorHandler.handleError(AdErrors.adNotLoaded(config));
        }
    }


    @Override
    public void doLoad(AdRequest adRequest, AdLoadCallback callback) {
        RewardedAd.load(context, config.getAdUnitId(), adRequest, ((RewardedAdListener) listener).getLoadCallback());
    }
}
