// Stand-in for Google's User Messaging Platform: one consent information per app; a form is only
// shown when consent is required, which the stand-in never asks for.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) information = new ConsentInformation();
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation current = getConsentInformation(activity);
        if (current.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            activity.runOnUiThread(() -> listener.onConsentFormDismissed(
                    new FormError(1, "The consent form is not available")));
        } else {
            activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
        }
    }
}
