// Stand-in for Google Mobile Ads' mediation rewarded ad: AdMob shows it through its adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
