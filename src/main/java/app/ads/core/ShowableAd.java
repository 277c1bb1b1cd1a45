/*
 * The activity to show over is supplied at the moment of showing.
 */
package app.ads.core;

import android.app.Activity;

/**
 * A loader whose loaded ad can be shown full screen.
 */
public interface ShowableAd {
    void show(Activity activity);
}
