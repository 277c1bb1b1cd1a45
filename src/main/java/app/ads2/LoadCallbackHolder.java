/*
 * Keeps the last load callback set on it, as AdLoader.loadAd does.
 */
package app.ads2;

import app.ads.core.AdLoadCallback;

public class LoadCallbackHolder {
    public AdLoadCallback callback;

    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }
}
