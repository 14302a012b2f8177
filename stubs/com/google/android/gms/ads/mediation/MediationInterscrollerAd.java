// Stand-in for Google Mobile Ads' mediation interscroller ad: its view and whether it draws the interscroller effect itself.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationInterscrollerAd {
    View getView();

    boolean shouldDelegateInterscrollerEffect();
}
