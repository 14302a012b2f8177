/*
 * Starts a Bigo rewarded video load from the request's unit id in the constructor, adding bid
 * markup when it is non-empty. The load reports to this adapter; createAd wraps the network video
 * ad, and deliverAd passes that wrapper to the request's onAdLoaded.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdRequestBuilder;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public final class BigoRewardedAdLoader extends BigoBidAdapter {

    public BigoRewardedAdLoader(BaseAdLoader request) throws JSONException {
        super();
        // Stored before loadAd, so the request is recorded before any load callback can run.
        pendingRequest = request;

        AdRequestBuilder<RewardVideoAdRequest.Builder, RewardVideoAdRequest> builder = new RewardVideoAdRequest.Builder()
                .withSlotId(((BaseAdLoader) request).unitId);
        String marker = ((BaseAdLoader) request).adMarkup;
        if (marker != null && marker.length() != 0) {
            builder.withBid(((BaseAdLoader) request).adMarkup);
        }
        new RewardVideoAdLoader.Builder()
                .withAdLoadListener(this)
                .withExt(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.D(request))
                .build()
                .loadAd(builder.build());
    }

    @Override
    public final AdRevenueTarget createAd(Ad ad) {
        return new BigoRewardedAd((RewardVideoAd) ad);
    }

    /**
     * The ad must be the BigoRewardedAd built by createAd, or the cast fails.
     */
    @Override
    public final void deliverAd(AdRequestSource source, AdRevenueTarget ad) {
        ((BaseAdLoader) source).onAdLoaded((BigoRewardedAd) ad, null);
    }
}
