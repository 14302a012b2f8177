/*
 * Routes ironSource demand-only interstitial and rewarded video callbacks, which identify an ad
 * only by a unit id string, to the matching IronSourceDemandOnlyAd. createAd registers each new ad
 * in the static adsByUnitId map before starting its load, and the single INSTANCE is installed as
 * the SDK listener. Callbacks that end an ad (load failure, show failure, close) remove its entry,
 * freeing the unit id. The others look the ad up and leave the entry in place. Most rewarded video
 * callbacks delegate to the interstitial handlers, since both kinds share the map.
 */
package com.velvovik.adapters.ironsource.demand;

import android.app.Activity;

import com.velvovik.internal.content.BaseContentAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdError2;

public final class IronSourceDemandOnlyListener
        implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
    public static final IronSourceDemandOnlyListener INSTANCE = new IronSourceDemandOnlyListener();
    /**
     * Shared by all ads and threads. createAd allows at most one entry per unit id.
     */
    public static final ConcurrentHashMap<String, IronSourceDemandOnlyAd> adsByUnitId = new ConcurrentHashMap<>();

    /**
     * Returns null in two cases. If the unit id is already taken, it reports an error first. If no
     * activity is available, it returns without reporting anything.
     */
    public static IronSourceDemandOnlyAd createAd(AdRequestSource handler) {
        handler.getClass();
        BaseAdLoader request = (BaseAdLoader) handler;
        String unitId = request.unitId;
        ConcurrentHashMap<String, IronSourceDemandOnlyAd> adsByUnitId = IronSourceDemandOnlyListener.adsByUnitId;
        if (adsByUnitId.containsKey(unitId)) {
            request.reportError(new AdError2("The instance ID is already used"));
            return null;
        }
        Activity it = ((BaseContentAd) handler).getActivity();
        if (it == null) {
            return null;
        }
        IronSourceDemandOnlyAd ad = new IronSourceDemandOnlyAd(handler);
        // The ad enters the map before the load starts, so a ready or failed callback for this
        // unit id can find it.
        adsByUnitId.put(request.unitId, ad);
        ad.setUnitId(unitId);
        if (ad.isRewarded) {
            IronSource.setISDemandOnlyRewardedVideoListener(INSTANCE);
            IronSource.loadISDemandOnlyRewardedVideo(it, unitId);
        } else {
            IronSource.setISDemandOnlyInterstitialListener(INSTANCE);
            IronSource.loadISDemandOnlyInterstitial(it, unitId);
        }
        return ad;
    }

    @Override
    public void onInterstitialAdShowFailed(String unitId, IronSourceError ironSourceError) {
        // A failed show ends the ad, so the entry is removed rather than read. A null SDK error is
        // reported as AdError2.NOT_READY.
        IronSourceDemandOnlyAd ad = adsByUnitId.remove(unitId);
        if (ad != null) {
            AdCallback listener = ad.getListener();
            if (listener != null) {
                listener.onAdShowError(ironSourceError != null ? v.E(ironSourceError) : AdError2.NOT_READY, ad);
            }
        }
    }

    @Override
    public void onInterstitialAdOpened(String unitId) {
        IronSourceDemandOnlyAd ad = adsByUnitId.get(unitId);
        if (ad != null) {
            AdCallback listener = ad.getListener();
            if (listener != null) {
                listener.onAdShown(ad);
            }
        }
    }

    @Override
    public void onInterstitialAdClosed(String unitId) {
        IronSourceDemandOnlyAd ad = adsByUnitId.remove(unitId);
        if (ad != null) {
            AdCallback listener = ad.getListener();
            if (listener != null) {
                listener.onAdDismissed(ad);
            }
        }
    }

    @Override
    public void onInterstitialAdReady(String unitId) {
        IronSourceDemandOnlyAd ad = adsByUnitId.get(unitId);
        // An unknown unit id, for example after the ad was destroyed or already failed, makes this
        // a no-op.
        if (ad == null) {
            return;
        }
        AdRequestSource loadCallback = ad.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).onAdLoaded(ad, null);
        }
        // Clearing the callback prevents a repeated ready callback from reporting a second load.
        ad.loadCallback = null;
    }

    @Override
    public void onInterstitialAdLoadFailed(String unitId, IronSourceError ironSourceError) {
        // Removing the entry before reporting means a later createAd for the same unit id is
        // accepted.
        IronSourceDemandOnlyAd ad = adsByUnitId.remove(unitId);
        if (ad == null) {
            return;
        }
        AdRequestSource loadCallback = ad.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).reportError(ironSourceError != null
                    ? v.E(ironSourceError)
                    : AdError2.LOAD_FAILED);
        }
        ad.loadCallback = null;
    }

    @Override
    public void onInterstitialAdClicked(String unitId) {
        IronSourceDemandOnlyAd ad = adsByUnitId.get(unitId);
        if (ad != null) {
            AdCallback listener = ad.getListener();
            if (listener != null) {
                listener.onAdClick(ad);
            }
        }
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String unitId) {
        // A rewarded load success takes the same path as an interstitial becoming ready.
        onInterstitialAdReady(unitId);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String unitId, IronSourceError ironSourceError) {
        onInterstitialAdLoadFailed(unitId, ironSourceError);
    }

    @Override
    public void onRewardedVideoAdOpened(String unitId) {
        onInterstitialAdOpened(unitId);
    }

    /**
     * The reward is forwarded as onAdClosed. The map entry stays until the close callback removes
     * it.
     */
    @Override
    public void onRewardedVideoAdRewarded(String unitId) {
        IronSourceDemandOnlyAd ad = adsByUnitId.get(unitId);
        if (ad != null) {
            AdCallback listener = ad.getListener();
            if (listener != null) {
                listener.onAdClosed(ad);
            }
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String unitId) {
        onInterstitialAdClosed(unitId);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String unitId, IronSourceError ironSourceError) {
        onInterstitialAdShowFailed(unitId, ironSourceError);
    }

    @Override
    public void onRewardedVideoAdClicked(String unitId) {
        onInterstitialAdClicked(unitId);
    }
}
