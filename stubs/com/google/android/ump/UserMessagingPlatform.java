// Stand-in for UMP's UserMessagingPlatform: the consent form, while required, is accepted and dismisses with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            // No form is shown; consent is simply marked obtained, unlike UMP.
            info.prefs.edit().putBoolean("obtained", true).apply();
            listener.onConsentFormDismissed(null);
        });
    }
}
