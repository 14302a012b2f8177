/*
 * Creates a BannerAd on construction and starts loading it at once, using the unit id and optional
 * markup from the requesting loader. A BannerAdCallback bound to this wrapper receives the load
 * result and later display events. The same BannerAd object is then handed out as the ad view and
 * destroyed with the wrapper.
 */
package com.velvovik.adapters.maticoo;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.maticoo.sdk.ad.banner.BannerAd;
import com.maticoo.sdk.ad.banner.BannerAdOptions;

import java.util.LinkedHashMap;

public final class BannerAdWrapper extends MediationAdBase
        implements AdLoadListener2, NativeAdView2 {

    public final BannerAd bannerAd;

    public BannerAdWrapper(BannerSource request, LinkedHashMap localExtra) {
        // The listener is built first so it can be attached before either loadAd call, and no load
        // event arrives unobserved.
        BannerAdCallback adListener = new BannerAdCallback(request, this);
        BaseAdLoader loader = (BaseAdLoader) request;
        BannerAdOptions.Builder options = new BannerAdOptions.Builder(
                loader.unitId);
        options.setCanCloseAd(false);
        final BannerAd bannerAd = new BannerAd(
                Logger2.services.appContext(), options.build());
        // The request supplies layout params because the BannerAd itself is the view that
        // createView returns.
        bannerAd.setLayoutParams(((BannerAdSettings) request).createLayoutParams());
        // The extras are copied into a new map, so later changes to the caller's map do not reach
        // the SDK.
        bannerAd.setLocalExtra(new LinkedHashMap<>(localExtra));
        bannerAd.setAdListener(adListener);
        String adMarkup = loader.adMarkup;
        // Markup present selects the markup-based load; null falls back to a plain load by unit
        // id.
        if (adMarkup != null) {
            bannerAd.loadAd(adMarkup);
        } else {
            bannerAd.loadAd();
        }
        this.bannerAd = bannerAd;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Runs after the base cleanup and releases the SDK banner.
        bannerAd.destroy();
    }

    @Override
    public final View createView(BannerAdSettings request,
                                 AdCallback listener) {
        // Returns the same BannerAd instance on every call; both arguments are ignored.
        return bannerAd;
    }

}
