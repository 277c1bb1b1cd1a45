/*
 * Shows a banner ad of fixed width and height inside a given RelativeLayout. The constructor
 * creates the AdView and a BannerAdListener around the banner callback. doLoad attaches the view
 * to the container, sets size, unit id and listener, then loads the request; detach removes the
 * view again.
 */
package app.ads2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.common.BannerCallback;
import app.ads.common.ErrorHandler;

import app.ads.core.AdConfig;
import app.ads.core.AdLoadCallback;

public class BannerAdLoader extends AdLoader<AdView> {
    public AdView adView;
    public RelativeLayout container;

    public int width, height;

    public BannerAdLoader(Context context, QueryInfo queryInfo, RelativeLayout container, AdConfig adConfig, int width, int height, ErrorHandler errorHandler, BannerCallback callback) {
        super(context, adConfig, queryInfo, errorHandler);
        this.container = container;
        this.width = width;
        this.height = height;
        adView = new AdView(this.context);
        listener = new BannerAdListener(callback, this);
    }

    @Override
    public void doLoad(AdRequest adRequest, AdLoadCallback callback) {
        // If either the container or the view is null, nothing is added or loaded and no error is
        // reported.
        if (container != null && adView != null) {
            container.addView(adView);
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(config.getAdUnitId());
            adView.setAdListener(((BannerAdListener) listener).getAdListener());
            adView.loadAd(adRequest);
        }
    }

    /**
     * Only takes the view out of the container; the adView field keeps the same AdView.
     */
    public void detach()
    {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
    }

}
