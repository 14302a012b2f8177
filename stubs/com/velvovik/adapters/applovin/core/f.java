// Stand-in for the MAX-side native ad of the mediation's MAX adapter (a later issue): a MAX native ad over the mediation's.
package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.velvovik.mediation.MediationNativeAd;

public class f extends MaxNativeAd {
    public final MediationNativeAd ad;

    public f(MediationNativeAd ad, Builder builder) {
        super(builder);
        this.ad = ad;
    }
}
