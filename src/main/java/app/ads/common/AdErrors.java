/*
 * Builds the two loader error texts, each naming the ad unit id taken from the given AdConfig.
 */
package app.ads.common;

import app.ads.core.AdConfig;

/**
 * The error messages the ad loaders hand to their ErrorHandler.
 */
public class AdErrors {
    public static String missingQueryInfo(AdConfig config) {
        return "Missing query info for ad unit " + config.getAdUnitId();
    }

    public static String adNotLoaded(AdConfig config) {
        return "No loaded ad to show for ad unit " + config.getAdUnitId();
    }
}
