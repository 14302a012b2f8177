// Stand-in for the Meta adapter's full-screen ad (its file waits for the Meta adapter issue; delete this then): its ad.
package com.velvovik.adapters.facebook;

import com.facebook.ads.FullScreenAd;

public class FacebookFullScreenAd {
    public final FullScreenAd fullScreenAd;

    public FacebookFullScreenAd(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }
}
