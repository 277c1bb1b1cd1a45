/*
 * Holder of two strings set in the constructor and read through the getters; AdErrors puts the ad
 * unit id in its messages.
 */
package app.ads.core;

/**
 * One ad placement: its ad unit id and the ad string sent with its query info.
 */
public class AdConfig {
    public String adUnitId;
    public String adString;

    public AdConfig(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
