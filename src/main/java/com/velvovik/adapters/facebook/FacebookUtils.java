/*
 * Helpers shared by the Facebook adapters: toLoadError turns an SDK error into the mediation
 * AdError2, and applyWatermark passes an optional request parameter to the ad as mediation extra
 * hints.
 */
package com.velvovik.adapters.facebook;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.ParameterStore;
import com.velvovik.mediation.core.AdRequestSource;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.ExtraHints;

import unnamed.AdError2;

public abstract class FacebookUtils {

    @NonNull
    public static final AdError2 toLoadError(@NonNull AdError adError) {
        // Three codes map to shared constants, for example 1001 gives NO_FILL; 7003 gives a new
        // error with code 10 and the SDK message, and any other code, such as 2000, gives code 0
        // with the message.
        switch (adError.getErrorCode()) {
            case 1000:
                return AdError2.NETWORK_ERROR;

            case 1001:
                return AdError2.NO_FILL;

            case 7001:
                return AdError2.CONFIGURATION_ERROR;

            case 7003:
                return new AdError2(10,
                        adError.getErrorMessage());
        }
        return new AdError2(0, adError.getErrorMessage());
    }

    public static final void applyWatermark(@NonNull Ad ad, @NonNull AdRequestSource request) {
        request.getClass();
        // The request must also be a ParameterStore, or the cast throws a ClassCastException.
        Object watermark = ((ParameterStore) request).getParameter("meta_watermark");
        // A non-string value is converted with toString; when the key is absent, no extra hints
        // are set.
        if (watermark != null) watermark = watermark.toString();
        if (watermark != null) {
            ad.setExtraHints(new ExtraHints.Builder()
                    .mediationData((String) watermark)
                    .build()
            );
        }
    }
}
