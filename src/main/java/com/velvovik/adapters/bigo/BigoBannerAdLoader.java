/*
 * Builds and starts a Bigo banner load in the constructor, choosing the ad size from the banner
 * settings and attaching bid markup when present. The load reports to this adapter; createAd wraps
 * the loaded network ad, and deliverAd hands the wrapper back to the originating banner settings.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public final class BigoBannerAdLoader extends BigoBidAdapter {

    public BigoBannerAdLoader(BannerSource request) throws JSONException {
        super();
        pendingRequest = request;

        BannerAdRequest.Builder builder = new BannerAdRequest.Builder()
                .withSlotId(((BaseAdLoader) request).unitId);
        // The request must be both a BaseAdLoader and a BannerAdSettings, or these casts throw
        // ClassCastException.
        BannerAdSettings settings = (BannerAdSettings) request;
        AdSize sizeFormat = AdSize.BANNER;
        // Size mode: 2 - medium rectangle, 1 - leaderboard, otherwise standard banner
        if (settings.sizeMode == 2) {
            builder.withAdSizes(AdSize.MEDIUM_RECTANGLE);
        } else {
            if (settings.sizeMode == 1) {
                sizeFormat = AdSize.LEADERBOARD;
            }
            // The leaderboard or standard format still applies here, and adaptive or inline sizes
            // add an adaptive size for the requested width ahead of it. For example, sizeMode 1
            // with an adaptive width of 320 requests the adaptive size for 320 plus LEADERBOARD,
            // while a medium rectangle never reaches this branch.
            if (settings.adSize.isAdaptive() || settings.adSize.isInline() ) {
                builder.withAdSizes(AdSize.getAdaptiveAdSize(Logger2.contextService.getActivity(), settings.adSize.width), sizeFormat);
            } else {
                builder.withAdSizes(sizeFormat);
            }
        }
        String marker = ((BaseAdLoader) request).adMarkup;
        // Bid markup is attached only when it is non-empty; otherwise this is a plain slot
        // request.
        if (marker != null && marker.length() != 0) {
            builder.withBid(((BaseAdLoader) request).adMarkup);
        }
        new BannerAdLoader.Builder()
                .withAdLoadListener(this)
                .withExt(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.D(request))
                .build()
                .loadAd(builder.build());
    }

    @Override
    public final AdRevenueTarget createAd(Ad ad) {
        return new BigoBannerAd((BannerAd) ad);
    }

    @Override
    public final void deliverAd(AdRequestSource source, AdRevenueTarget info) {
        ((BannerAdSettings) source).onAdLoaded((BigoBannerAd) info, null);
    }
}
