package com.velvovik.adapters.google.wrapper;

import com.velvovik.mediation.core.AdRevenueTarget;

/**
 * The mediation's own ad that AdMob served through CASBridge: a Google ad that came from it takes
 * its revenue from this ad, and destroys it with its own.
 */
public class GoogleAdWrapper {
    public AdRevenueTarget ad;

    public GoogleAdWrapper(AdRevenueTarget ad) {
        this.ad = ad;
    }
}
