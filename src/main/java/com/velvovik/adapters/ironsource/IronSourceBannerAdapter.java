/*
 * Exposes a LevelPlay banner view as a mediation ad. LevelPlay load callbacks complete the pending
 * BannerSource, and clicks, show errors and impressions are forwarded to the ad's listener or
 * helpers. createView hands out bannerView unchanged. This class never assigns loadRequest or
 * bannerView, so both must be set from outside: the request before LevelPlay reports a load
 * result, and the view before createView or destroy is called.
 */
package com.velvovik.adapters.ironsource;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public final class IronSourceBannerAdapter extends MediationAdBase implements NativeAdView2, AdLoadListener2,
        LevelPlayBannerAdViewListener, LevelPlayImpressionDataListener {

    public BannerSource loadRequest;

    public LevelPlayBannerAdView bannerView;

    public AdRevenueTarget bidAd;

    @Override
    public View createView(BannerAdSettings request, AdCallback callback) {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bidAd = null;
        // bannerView is dereferenced without a null check, so destroy expects the view to exist.
        bannerView.destroy();
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo info) {
        BannerSource request = loadRequest;
        // loadRequest is cleared before anything is reported, so a repeated load or failure
        // callback finds null and returns, and the request completes only once.
        if (request == null) return;

        loadRequest = null;

        // The result of applyCoreAd is kept in bidAd so that later impression callbacks can pass
        // it along; destroy sets it back to null.
        bidAd = com.velvovik.adapters.ironsource.core.AdapterUtils
                .applyCoreAd(this, request, info);
        ((BannerAdSettings) request).onAdLoaded(this, null);
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
        BannerSource request = loadRequest;
        if (request == null) return;

        loadRequest = null;

        BaseAdLoader loader = (BaseAdLoader) request;
        String unitId = loader.unitId;
        // Release the auction still waiting on this unit
        com.velvovik.adapters.ironsource.core.IronSourceBridge auction =
                (com.velvovik.adapters.ironsource.core.IronSourceBridge)
                        com.velvovik.adapters.ironsource.core.AdapterUtils.adapterMap.remove(unitId);
        // The auction entry is removed from adapterMap under the unit id before the loss is
        // reported with 0.0 and 33. A second failure therefore finds no entry and reports no loss
        // again.
        if (auction != null) {
            auction.reportCoreLoss(0.0, 33);
        }
        loader.reportError(v.G(error));
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdClick(this);
    }

    /**
     * No listener event is sent on display; only clicks, show errors and impressions reach the
     * outside.
     */
    @Override
    public void onAdDisplayed(LevelPlayAdInfo info) {
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdInfo info, LevelPlayAdError error) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdShowError(v.G(error), this);
    }

    @Override
    public void onImpressionSuccess(LevelPlayImpressionData info) {
        v.Q(this, info, bidAd);
    }
}
