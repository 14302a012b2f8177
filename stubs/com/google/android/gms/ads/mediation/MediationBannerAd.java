// Stand-in for Google Mobile Ads' mediation banner: the view it shows.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
