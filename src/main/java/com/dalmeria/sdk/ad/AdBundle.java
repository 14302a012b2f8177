package com.dalmeria.sdk.ad;

import com.dalmeria.sdk.BannerAd;

/**
 * What the ad server sent for one ad.
 */
public final class AdBundle {

    public final BannerAd ad;

    public AdBundle(BannerAd ad) {
        this.ad = ad;
    }
}
