/*
 * Holds a loaded InMobi interstitial so the mediation can show it. showScreen ignores the callback
 * passed in and only calls InMobi's show; the show's events reach the ad's listener through
 * InMobiInterstitialListener.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.inmobi.ads.InMobiInterstitial;

/** A loaded InMobi interstitial; its listener, InMobiInterstitialListener, reports the show's events. */
public final class InMobiInterstitialAd extends MediationAdBase implements AdShowListener2 {
    public final InMobiInterstitial interstitial;

    public InMobiInterstitialAd(InMobiInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void showScreen(AdCallback callback) {
        interstitial.show();
    }
}
