/*
 * Adapts a loaded Bigo banner to the mediation banner contract. Expiry and destruction combine the
 * base state with the network ad, and createView sizes the network's view and returns it. Network
 * interaction callbacks are forwarded to whatever AdCallback getListener returns at that moment,
 * and an event is dropped when no listener is set. The interaction listener is attached only
 * inside createView, so clicks and impressions reach the mediation layer only after a view has
 * been created.
 */
package com.velvovik.adapters.bigo;

import android.view.View;
import android.view.ViewGroup;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;

public final class BigoBannerAd extends MediationAdBase
        implements AdInteractionListener, NativeAdView2{

    public final BannerAd bannerAd;

    public BigoBannerAd(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final boolean isExpired() {
        // Expired when either the base bookkeeping or the network ad reports expiry.
        return super.isExpired() || bannerAd.isExpired();
    }

    @Override
    public final void destroy() {
        super.destroy();
        bannerAd.destroy();
    }

    @Override
    public final View createView(BannerAdSettings info, AdCallback adCallback) {
        View adView = bannerAd.adView();
        // Starts from the clamped params of the settings, then width and height are replaced by
        // the network's own size, so only the other fields of the clamped params survive.
        ViewGroup.LayoutParams layoutParams = info.createClampedLayoutParams();
        ActivityContext context = Logger2.contextService;
        // Banner size is given in dp by the network
        layoutParams.width = AdSize.dp2px(context.getActivity(), bannerAd.getWidth());
        layoutParams.height = AdSize.dp2px(context.getActivity(), bannerAd.getHeight());
        adView.setLayoutParams(layoutParams);
        bannerAd.setAdInteractionListener(this);
        return adView;
    }

    @Override
    public final void onAdClicked() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    /**
     * Banner open and close events are not passed on to the listener.
     */
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdError(AdError error) {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShowError(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.B(error),
                    this);
        }
    }

    @Override
    public final void onAdImpression() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdEvent(this);
        }
    }

    @Override
    public final void onAdOpened() {
    }
}
