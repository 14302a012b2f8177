package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.velvovik.mediation.MediationNativeAd;

/**
 * A MAX native ad over the mediation's own native ad, as the mediation hands it to MAX when it serves
 * MAX as a network. MAX's loader finds content in it again when it loads such an ad.
 */
public class WrappedNativeAd extends MaxNativeAd {
    public final MediationNativeAd content;

    public WrappedNativeAd(MediationNativeAd content, Builder builder) {
        super(builder);
        this.content = content;
    }
}
