/*
 * Wraps a loaded ironSource BannerAdView for the mediation layer. The SDK's loader callbacks
 * deliver either the view or an error, which is reported once to the pending loadCallback. The
 * callback is then cleared. After a successful load this object becomes the view's own listener,
 * so clicks and impressions reach whatever AdCallback getListener returns. createView hands the
 * stored view to the caller, and destroy detaches and releases it.
 */
package com.velvovik.adapters.ironsource.demand;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;

public final class IronSourceBannerAdapter
        extends MediationAdBase
        implements NativeAdView2, AdLoadListener2, BannerAdLoaderListener, BannerAdViewListener {

    public BannerAdView bannerView;
    public BannerSource loadCallback;

    /**
     * Precondition: onBannerAdLoaded must already have stored a view. A null request, callback or
     * bannerView makes the getClass calls throw NullPointerException.
     */
    @Override
    public final View createView(BannerAdSettings request, AdCallback callback) {
        request.getClass();
        callback.getClass();
        BannerAdView it = bannerView;
        it.getClass();
        return it;
    }

    @Override
    public final void destroy() {
        super.destroy();
        BannerAdView tmp = bannerView;
        if (tmp != null) {
            // The field is cleared first, so a second destroy() finds null and skips this block.
            bannerView = null;
            tmp.setListener(null);
            tmp.destroy();
        }
    }

    @Override
    public void onBannerAdLoaded(BannerAdView bannerAdView) {
        bannerAdView.getClass();
        bannerView = bannerAdView;
        // Registering this as the view's listener is what routes the later onBannerAdClicked and
        // onBannerAdShown calls here.
        bannerAdView.setListener(this);
        setCreativeId(bannerAdView.getAdInfo().getAdId());
        BannerSource loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((BannerAdSettings) loadCallback).onAdLoaded(this, null);
        }
        // Nulling the callback after the first result turns any further load result into a no-op
        // for the requester.
        this.loadCallback = null;
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        ironSourceError.getClass();
        BannerSource loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).reportError(v.E(ironSourceError));
        }
        this.loadCallback = null;
    }

    @Override
    public void onBannerAdClicked(BannerAdView bannerAdView) {
        bannerAdView.getClass();
        // With no listener set, the click is dropped silently.
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    public void onBannerAdShown(BannerAdView bannerAdView) {
        bannerAdView.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }
}
