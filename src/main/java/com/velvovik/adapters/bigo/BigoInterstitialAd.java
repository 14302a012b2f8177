/*
 * Wraps a loaded Bigo interstitial. showScreen checks the network ad's expiry, registers this
 * object for interaction callbacks, and shows the ad in the activity from the callback's context
 * service. Network open, impression, click, close and error events are then forwarded to the
 * current listener as shown, event, click, dismissed and show error, and an event is dropped when
 * no listener is set. isExpired and destroy combine the base class state with the network ad.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.InterstitialAd;

import unnamed.AdError2;

public final class BigoInterstitialAd extends MediationAdBase
        implements AdInteractionListener,
        AdShowListener2 {

    public final InterstitialAd interstitialAd;

    public BigoInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final boolean isExpired() {
        return super.isExpired() || interstitialAd.isExpired();
    }

    @Override
    public final void destroy() {
        super.destroy();
        interstitialAd.destroy();
    }

    @Override
    public final void showScreen(AdCallback callback) {
        // Only the network ad's expiry is checked here, and the error goes to the passed callback
        // rather than to getListener.
        if (interstitialAd.isExpired()) {
            callback.onAdShowError(AdError2.EXPIRED, this);
            return;
        }

        // Registered before show, so open and impression callbacks raised during show are
        // received.
        interstitialAd.setAdInteractionListener(this);
        interstitialAd.show(((ActivityContext) callback.getContextService()).getContext());
    }

    @Override
    public final void onAdClicked() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    public final void onAdClosed() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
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
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }
}
