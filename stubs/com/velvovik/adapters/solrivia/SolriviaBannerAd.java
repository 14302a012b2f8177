// Stand-in for the Solrivia adapter's banner (its file waits for the Solrivia adapter issue; delete this then): its view.
package com.velvovik.adapters.solrivia;

import com.solrivia.mobile.bannerads.BannerView;

public class SolriviaBannerAd {
    public final BannerView bannerView;

    public SolriviaBannerAd(BannerView bannerView) {
        this.bannerView = bannerView;
    }
}
