// Stand-in for Google Mobile Ads' mediation interstitial: AdMob shows it through its adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
