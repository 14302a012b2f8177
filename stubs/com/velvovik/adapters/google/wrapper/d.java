// Stand-in for the Google adapter's wrapped ad (missing with the Google adapter, issue of its own): its ad
// format, the ad, the AdMob callback it reports to and the view it shows.
package com.velvovik.adapters.google.wrapper;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRevenueTarget;

public abstract class d implements AdCallback {
    public int c;
    public AdRevenueTarget d_3;
    public MediationAdCallback f;
    public View g;
}
