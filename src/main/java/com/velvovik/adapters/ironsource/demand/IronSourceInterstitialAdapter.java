/*
 * Adapts an ironSource InterstitialAd to the mediation layer. The SDK's loader callbacks store the
 * loaded ad and report success or error once to the pending loadCallback, then clear it.
 * showScreen shows the ad only if one is stored, ready and has an activity. It first sets this
 * object as the ad's listener, so the SDK's shown, click, failure and dismiss callbacks reach
 * getListener's AdCallback. destroy detaches and releases the ad.
 */
package com.velvovik.adapters.ironsource.demand;

import android.app.Activity;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.MediationAdBase;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener;

import unnamed.AdError2;

public final class IronSourceInterstitialAdapter
        extends MediationAdBase
        implements AdShowListener2, AdLoadListener2, InterstitialAdLoaderListener, InterstitialAdListener {

    public InterstitialAd interstitialAd;
    public InterstitialCallback loadCallback;

    @Override
    public final void destroy() {
        super.destroy();
        InterstitialAd tmp = this.interstitialAd;
        if (tmp != null) {
            // The field is cleared first, so a second destroy() finds null and skips this block.
            this.interstitialAd = null;
            tmp.setListener(null);
            tmp.destroy();
        }
    }

    @Override
    public void onInterstitialAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.getClass();
        // The ad is stored before success is reported, so showScreen can use it as soon as the
        // requester reacts to onAdLoaded.
        this.interstitialAd = interstitialAd;
        setCreativeId(interstitialAd.getAdInfo().getAdId());
        AdRequestSource loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).onAdLoaded(this, null);
        }
        this.loadCallback = null;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // A null error throws NullPointerException here, before anything is reported.
        ironSourceError.getClass();
        InterstitialCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).reportError(v.E(ironSourceError));
        }
        this.loadCallback = null;
    }

    /**
     * Show failures go to the listener with the SDK error, not to the load callback, which is
     * already null by then.
     */
    @Override
    public void onInterstitialAdFailedToShow(InterstitialAd interstitialAd, IronSourceError ironSourceError) {
        interstitialAd.getClass();
        ironSourceError.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShowError(v.E(ironSourceError), this);
        }
    }

    /**
     * showScreen also calls request.onAdShown right after show, independently of this callback.
     */
    @Override
    public void onInterstitialAdShown(InterstitialAd interstitialAd) {
        interstitialAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    @Override
    public void onInterstitialAdClicked(InterstitialAd interstitialAd) {
        interstitialAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    public void onInterstitialAdDismissed(InterstitialAd interstitialAd) {
        interstitialAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public final void showScreen(AdCallback request) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // A missing ad or one the SDK reports as not ready falls through to NOT_READY.
        if (interstitialAd != null && interstitialAd.isReadyToShow()) {
            Activity it = request.getActivity(this);
            // With no activity the method returns without showing and without reporting an error.
            if (it == null) {
                return;
            }
            // The listener is attached before show, so callbacks fired during the show reach this
            // object.
            interstitialAd.setListener(this);
            interstitialAd.show(it);
            request.onAdShown(this);
            return;
        }
        request.onAdShowError(AdError2.NOT_READY, this);
    }
}
