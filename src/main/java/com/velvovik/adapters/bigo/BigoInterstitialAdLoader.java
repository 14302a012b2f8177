/*
 * Starts a Bigo interstitial load from the request's unit id in the constructor, adding bid markup
 * when the request carries a non-empty one. The load reports to this adapter; createAd wraps the
 * resulting network ad, and deliverAd passes the wrapper to the request's onAdLoaded.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdRequestBuilder;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public final class BigoInterstitialAdLoader extends BigoBidAdapter {

    public BigoInterstitialAdLoader(BaseAdLoader request) throws JSONException {
        super();
        // Recorded before loadAd starts the load, so the request is in place before any load
        // callback.
        pendingRequest = request;

        AdRequestBuilder<InterstitialAdRequest.Builder, InterstitialAdRequest> builder = new InterstitialAdRequest.Builder()
                .withSlotId(((BaseAdLoader) request).unitId);
        String marker = ((BaseAdLoader) request).adMarkup;
        if (marker != null && marker.length() != 0) {
            builder.withBid(((BaseAdLoader) request).adMarkup);
        }
        new InterstitialAdLoader.Builder()
                .withAdLoadListener(this)
                .withExt(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.D(request))
                .build()
                .loadAd(builder.build());
    }

    @Override
    public final AdRevenueTarget createAd(Ad ad) {
        return new BigoInterstitialAd((InterstitialAd) ad);
    }

    /**
     * The ad must be the BigoInterstitialAd made by createAd; any other type fails the cast.
     */
    @Override
    public final void deliverAd(AdRequestSource source, AdRevenueTarget ad) {
        ((BaseAdLoader) source).onAdLoaded((BigoInterstitialAd) ad, null);
    }
}
