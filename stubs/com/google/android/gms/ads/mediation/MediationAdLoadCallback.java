// Stand-in for Google Mobile Ads' mediation load callback: a network adapter hands it its loaded ad
// and gets the callback to report the ad's events to, or reports its failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    Object onSuccess(Object ad);

    void onFailure(AdError error);
}
