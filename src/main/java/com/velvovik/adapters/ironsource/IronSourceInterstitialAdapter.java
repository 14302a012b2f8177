/*
 * Loads a LevelPlay interstitial as soon as it is constructed and turns LevelPlay callbacks into
 * the mediation layer's load and show events. The constructor registers the request through
 * AdapterUtils, builds the ad with a bid floor when the request carries a price, and starts
 * loading. Either onAdLoaded or onAdLoadFailed then completes the pending request once. showScreen
 * registers for impression data before showing, and destroy removes that registration and drops
 * the revenue target.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public final class IronSourceInterstitialAdapter extends MediationAdBase
        implements AdShowListener2, AdLoadListener2, LevelPlayInterstitialAdListener, LevelPlayImpressionDataListener {

    public AdRequestSource loadRequest;

    public final LevelPlayInterstitialAd interstitialAd;

    public AdRevenueTarget bidAd;

    public IronSourceInterstitialAdapter(AdRequestSource request) {
        super();
        this.loadRequest = request;

        com.velvovik.adapters.ironsource.core.AdapterUtils.createAdapter(request);
        double requestBid = ((BaseAdLoader) request).costPerMille;
        String unitId = ((BaseAdLoader) request).unitId;
        LevelPlayInterstitialAd interstitialAd;
        // A floor is passed only above 0.009. A request price of 0.01 builds a Config with floor
        // 0.01, while 0.0 or 0.005 uses the plain constructor with no floor.
        if (requestBid > 0.009) {
            interstitialAd = new LevelPlayInterstitialAd(unitId,
                    new LevelPlayInterstitialAd.Config.Builder()
                            .setBidFloor(requestBid)
                            .build()
            );
        } else {
            interstitialAd = new LevelPlayInterstitialAd(unitId);
        }
        // Both listeners are attached before loadAd, so a load result or impression from LevelPlay
        // always reaches this adapter.
        interstitialAd.setListener(this);
        interstitialAd.setImpressionDataListener(this);
        interstitialAd.loadAd();
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        LevelPlay.removeImpressionDataListener(this);
        bidAd = null;
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo info) {
        AdRequestSource request = loadRequest;
        // Clearing loadRequest before reporting makes any later load or failure callback a no-op,
        // so the loader is completed once.
        if (request == null) return;

        loadRequest = null;

        // bidAd holds the applyCoreAd result for later info-change and impression callbacks; it is
        // null before a load and after destroy.
        bidAd = com.velvovik.adapters.ironsource.core.AdapterUtils
                .applyCoreAd(this, request, info);
        ((BaseAdLoader) request).onAdLoaded(this, null);
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
        AdRequestSource request = loadRequest;
        if (request == null) return;

        loadRequest = null;

        BaseAdLoader loader = (BaseAdLoader) request;
        String unitId = loader.unitId;
        // Release the auction still waiting on this unit
        com.velvovik.adapters.ironsource.core.IronSourceBridge auction =
                (com.velvovik.adapters.ironsource.core.IronSourceBridge)
                        com.velvovik.adapters.ironsource.core.AdapterUtils.adapterMap.remove(unitId);
        // Removing the auction from adapterMap before reporting its loss with 0.0 and 33 ensures a
        // unit's auction is released at most once.
        if (auction != null) {
            auction.reportCoreLoss(0.0, 33);
        }
        loader.reportError(v.G(error));
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo info) {
        // Changed ad info is passed along with the current bidAd, which may be null before loading
        // finishes or after destroy.
        v.O(this, info, bidAd);
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdClick(this);
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo info) {
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdShowError(v.G(error), this);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo info) {
        AdCallback callback = getListener();
        if (callback != null) callback.onAdDismissed(this);
    }

    @Override
    public void onImpressionSuccess(LevelPlayImpressionData info) {
        v.Q(this, info, bidAd);
    }

    @Override
    public void showScreen(AdCallback callback) {
        Activity activity = callback.getActivity(this);
        // Without an activity the method returns: nothing is shown, no impression listener is
        // added and no callback fires.
        if (activity == null) return;

        // The impression listener is added only at show time and removed in destroy. onAdShown
        // goes to the caller before LevelPlay is asked to show.
        LevelPlay.addImpressionDataListener(this);
        callback.onAdShown(this);
        String placement = null;
        // Any failure while reading the placement is swallowed, and the ad is then shown with a
        // null placement.
        try {
            placement = callback.getPlacement();
        } catch (Throwable e) {
        }
        interstitialAd.showAd(activity, placement);
    }
}
