/*
 * Completes a banner load once the AdView reports success. It wraps the view in a
 * BlueSeaBannerAd2, builds a GoogleCore wrapper when response info and a request are present, and
 * passes the ad to the requesting BannerAdSettings. Both request and adView are cleared, so a
 * second onAdLoaded does nothing. Nothing happens if the request is not a BannerSource.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.bluesea.BlueSeaBannerAd2;
import com.velvovik.adapters.google.core.GoogleCore;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BannerSource;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;

public final class BannerAdWrapper extends BannerLoadListener implements AdLoadListener2 {

    public AdView adView;

    @Override
    public final void onAdLoaded() {
        AdView adView = this.adView;
        if (adView != null) {
            AdRequestSource adapterCallback = request;
            BannerSource bannerAdSettings = adapterCallback instanceof BannerSource ? (BannerSource) adapterCallback : null;
            if (bannerAdSettings != null) {
                BlueSeaBannerAd2 blueSeaAd = new BlueSeaBannerAd2(adView);
                ResponseInfo responseInfo = adView.getResponseInfo();
                wrapper = responseInfo != null && request != null
                        ? GoogleCore.createWrapper(blueSeaAd, this, responseInfo, request) : null;
                loadedAd = blueSeaAd;
                // The local bannerAdSettings copy keeps the loader reachable after this field is
                // cleared.
                request = null;
                ((BannerAdSettings) bannerAdSettings).onAdLoaded(blueSeaAd, null);
                this.adView = null;
            }
        }
    }
}
