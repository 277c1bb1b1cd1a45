// Stand-in for Google Mobile Ads' AdView: a banner view that loads (reported on the main looper) and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds and ignores the request, though a real banner can fail to load.
     */
    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
