/*
 * Starts a Bigo splash load in the constructor. The request carries the app's logo resource and
 * the app name from the environment, plus bid markup when present. createAd wraps the network
 * splash ad, and deliverAd hands the wrapper to the request's onAdLoaded.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdRequestBuilder;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public final class BigoSplashAdLoader extends BigoBidAdapter {

    public BigoSplashAdLoader(BaseAdLoader request) throws JSONException {
        super();
        pendingRequest = request;

        // The logo resource id comes from the activity's ApplicationInfo; Android leaves it 0 when
        // the manifest sets no logo.
        int logo = Logger2.contextService.getActivity().getApplicationInfo().logo;
        AdRequestBuilder<SplashAdRequest.Builder, SplashAdRequest> builder = new SplashAdRequest.Builder()
                .withSlotId(((BaseAdLoader) request).unitId)
                .withAppLogo(logo)
                .withAppName(Logger2.environment.appName);
        String marker = ((BaseAdLoader) request).adMarkup;
        // Bid markup is attached only when it is non-empty.
        if (marker != null && marker.length() != 0) {
            builder.withBid(((BaseAdLoader) request).adMarkup);
        }
        new SplashAdLoader.Builder()
                .withAdLoadListener(this)
                .withExt(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.D(request))
                .build()
                .loadAd(builder.build());
    }

    @Override
    public final AdRevenueTarget createAd(Ad ad) {
        return new BigoSplashAd((SplashAd) ad);
    }

    @Override
    public final void deliverAd(AdRequestSource source, AdRevenueTarget ad) {
        ((BaseAdLoader) source).onAdLoaded((BigoSplashAd) ad, null);
    }
}
