// Stand-in for Google Mobile Ads' AdInfo: query info paired with its ad string.
package com.google.android.gms.ads.query;

public class AdInfo {
    public QueryInfo queryInfo;
    public String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
