// Stand-in for the Meta adapter's banner (its file waits for the Meta adapter issue; delete this then): its view.
package com.velvovik.adapters.facebook;

import com.facebook.ads.AdView;

public class FacebookBannerAd {
    public final AdView adView;

    public FacebookBannerAd(AdView adView) {
        this.adView = adView;
    }
}
