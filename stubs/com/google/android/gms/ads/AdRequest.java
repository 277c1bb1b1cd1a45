// Stand-in for Google Mobile Ads' AdRequest: a request, optionally carrying query ad info.
package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

public class AdRequest {
    public AdInfo adInfo;

    public static class Builder {
        public AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            AdRequest request = new AdRequest();
            request.adInfo = adInfo;
            return request;
        }
    }
}
