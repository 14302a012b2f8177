package com.velvovik.internal.consent;

import android.app.Activity;

import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.ConsentInfo;
import unnamed.ConsentRequest;

/**
 * Finds the region whose privacy rules apply, from the device's country, then runs the consent
 * flow again on the main thread with the region known (flag bit 0).
 */
public final class ConsentFlowTask implements Runnable {
    /** Countries where GDPR rules apply: the EEA, Switzerland and the United Kingdom. */
    private static final List<String> GDPR_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY",
            "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU",
            "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "CH", "GB");

    private final Activity activity;
    private final ConsentRequest request;
    private final boolean forceShow;
    private final boolean haveCache;

    public ConsentFlowTask(Activity activity, ConsentRequest request, boolean forceShow, boolean haveCache) {
        this.activity = activity;
        this.request = request;
        this.forceShow = forceShow;
        this.haveCache = haveCache;
    }

    @Override
    public void run() {
        ConsentInfo info = Logger2.consentInfo;
        if (info.geoCode == null) {
            String country = activity.getResources().getConfiguration().getLocales().get(0).getCountry()
                    .toUpperCase(Locale.ROOT);
            info.geoCode = GDPR_COUNTRIES.contains(country) ? "gdpr" : "US".equals(country) ? "ccpa" : "other";
        }
        Logger2.flags |= 1;
        CASExecutors.runOnMain(() -> Logger2.consentManager.startConsentFlow(request, forceShow, haveCache));
    }
}
