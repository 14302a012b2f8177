/*
 * Wraps a loaded Bigo splash ad. showScreen rejects an expired network ad, registers this object
 * as the splash interaction listener, and shows the ad in the activity taken from the callback's
 * context service. Open, impression, click and error events go to the current listener as shown,
 * event, click and show error. Either a skip or a finish produces onAdDismissed. isExpired and
 * destroy combine base state with the network ad, and events are dropped while no listener is set.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;

import unnamed.AdError2;

public final class BigoSplashAd extends MediationAdBase
        implements AdShowListener2,
        SplashAdInteractionListener {

    public final SplashAd splashAd;

    public BigoSplashAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final boolean isExpired() {
        return super.isExpired() || splashAd.isExpired();
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Base cleanup runs before the network ad is destroyed.
        splashAd.destroy();
    }

    @Override
    public final void showScreen(AdCallback callback) {
        // Only the network ad's expiry is checked, and the EXPIRED error goes to the passed
        // callback, not to getListener.
        if (splashAd.isExpired()) {
            callback.onAdShowError(AdError2.EXPIRED, this);
            return;
        }
        // Set before show, so events raised while the splash is showing are received.
        splashAd.setAdInteractionListener(this);
        splashAd.show(((ActivityContext) callback.getContextService()).getContext());
    }

    @Override
    public final void onAdClicked() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    /**
     * Closing is not forwarded. The listener gets onAdDismissed only from onAdSkipped and onAdFinished.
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

    /**
     * A splash that ends without a skip is reported as closed.
     */
    @Override
    public final void onAdFinished() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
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

    // A skipped splash ad is reported as closed
    @Override
    public final void onAdSkipped() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }
}
