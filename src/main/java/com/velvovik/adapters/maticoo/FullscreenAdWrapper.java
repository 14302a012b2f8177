/*
 * Wraps an interstitial or rewarded video ad for the mediation layer, with the type chosen by
 * which constructor runs and recorded in mode. Each constructor registers a callback for the unit
 * id and starts a load immediately, using markup when the loader has it. The callback replaces ids
 * when the load succeeds, and showScreen later checks readiness and shows with those ids, so show
 * succeeds only after a completed load. destroy and showScreen branch on mode to reach the
 * matching static SDK API.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoadCallback;
import com.maticoo.sdk.ad.AdListener;
import com.maticoo.sdk.ad.interstitial.InterstitialAd;
import com.maticoo.sdk.ad.interstitial.InterstitialAdListener;
import com.maticoo.sdk.ad.video.RewardedVideoAd;
import com.maticoo.sdk.ad.video.RewardedVideoListener;
import com.zmaticoo.sdk.base.common.MaticooIds;

import java.util.LinkedHashMap;

import unnamed.AdError2;

public final class FullscreenAdWrapper extends MediationAdBase implements AdShowListener2, AdLoadListener2 {

    // 0 = interstitial, 1 = rewarded video
    public final int mode;
    /**
     * Starts as ids built from the loader's unit id and markup, then is replaced by the ids the
     * SDK reports on load success.
     */
    public MaticooIds ids;
    /**
     * Holds an InterstitialAdCallback when mode is 0 and a RewardedAdCallback when mode is 1; the
     * casts in showScreen rely on this pairing.
     */
    public final AdListener adListener;

    public FullscreenAdWrapper(InterstitialCallback request,
                        LinkedHashMap localExtra) {
        super();
        this.mode = 0;
        BaseAdLoader loader = (BaseAdLoader) request;
        ids = new MaticooIds(false, loader.unitId,
                loader.adMarkup);
        adListener = new InterstitialAdCallback(loader, this);
        // Listeners are registered per unit id through a static call, and this happens before
        // loading so the load result reaches this wrapper.
        InterstitialAd.setAdListener(loader.unitId,
                (InterstitialAdListener) adListener);
        String adMarkup = loader.adMarkup;
        String unitId = loader.unitId;
        // Markup selects the markup-based load; without it the ad loads by unit id alone.
        if (adMarkup != null) {
            InterstitialAd.loadAd(unitId, adMarkup, localExtra);
        } else {
            InterstitialAd.loadAd(unitId, localExtra);
        }
    }

    public FullscreenAdWrapper(LoadCallback request,
                        LinkedHashMap localExtra) {
        super();
        this.mode = 1;
        BaseAdLoader loader = (BaseAdLoader) request;
        ids = new MaticooIds(false, loader.unitId,
                loader.adMarkup);
        adListener = new RewardedAdCallback(loader, this);
        RewardedVideoAd.setAdListener(loader.unitId,
                (RewardedVideoListener) adListener);
        String adMarkup = loader.adMarkup;
        String unitId = loader.unitId;
        if (adMarkup != null) {
            RewardedVideoAd.loadAd(unitId, adMarkup, localExtra);
        } else {
            RewardedVideoAd.loadAd(unitId, localExtra);
        }
    }

    @Override
    public final void destroy() {
        // Both branches release the SDK ad for this unit id and then run the base cleanup.
        switch (mode) {
            case 0:
                InterstitialAd.destroy(getUnitId());
                super.destroy();
                break;
            case 1:
                RewardedVideoAd.destroy(getUnitId());
                super.destroy();
                break;
        }
    }

    @Override
    public final void showScreen(AdCallback listener) {
        switch (mode) {
            case 0:
                if (InterstitialAd.isReady(ids)) {
                    // The listener is registered again for this unit id just before showing. If
                    // another wrapper registered its own listener for the same unit id since
                    // loading, display events still reach this wrapper.
                    InterstitialAd.setAdListener(getUnitId(),
                            (InterstitialAdCallback) this.adListener);
                    InterstitialAd.showAd(ids);
                } else {
                    // The error goes to the listener passed in, not to the wrapper's stored
                    // listener.
                    listener.onAdShowError(AdError2.NOT_READY, this);
                }
                break;
            case 1:
                // Same steps as the interstitial branch, using the rewarded video API and
                // callback.
                if (RewardedVideoAd.isReady(ids)) {
                    RewardedVideoAd.setAdListener(getUnitId(),
                            (RewardedAdCallback) this.adListener);
                    RewardedVideoAd.showAd(ids);
                } else {
                    listener.onAdShowError(
                            AdError2.NOT_READY, this);
                }
                break;
        }
    }
}
