// Stand-in for Google Mobile Ads' QueryInfo: the signals of an ad query (carried, not read).
package com.google.android.gms.ads.query;

public class QueryInfo {
}
