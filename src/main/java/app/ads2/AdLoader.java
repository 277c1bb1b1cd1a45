/*
 * Builds an ad request from the query info and the config's ad string, then passes it to the
 * subclass's doLoad, which starts the format-specific load. A loaded ad is stored through setAd.
 * Subclass constructors must set listener, because loadAd writes the caller's callback into it
 * first. Without query info, no request is made and a missing-query-info error goes to the error
 * handler.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.common.AdErrors;
import app.ads.common.ErrorHandler;

import app.ads.core.AdConfig;
import app.ads.core.AdLoadCallback;

public abstract class AdLoader<T> {
    /**
     * Stays null until setAd runs; the showable subclasses check it before showing.
     */
    public T ad;

    public AdConfig config;
    public QueryInfo queryInfo;
    public Context context;
    public LoadCallbackHolder listener;
    public ErrorHandler errorHandler;

    public AdLoader(Context context, AdConfig config, QueryInfo queryInfo, ErrorHandler errorHandler) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public void loadAd(AdLoadCallback callback) {
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, config.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();

            // A null callback leaves the one the listener already holds unchanged.
            if (callback != null) {
                listener.setCallback(callback);
            }

            doLoad(adRequest, callback);
        } else {
            errorHandler.handleError(AdErrors.missingQueryInfo(config));
        }
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public abstract void doLoad(AdRequest adRequest, AdLoadCallback callback);
}
