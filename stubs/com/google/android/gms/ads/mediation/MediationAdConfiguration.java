// Stand-in for Google Mobile Ads' mediation ad configuration: the network extras the app's request
// carried for the adapter.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationAdConfiguration {
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Bundle mediationExtras) {
        this.mediationExtras = mediationExtras;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
