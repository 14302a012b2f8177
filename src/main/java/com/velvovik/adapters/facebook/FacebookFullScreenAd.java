/*
 * Adapts a Facebook full-screen ad (interstitial or rewarded video) to the mediation show and load
 * interfaces. The loader is kept only until the first load result, which is forwarded once before
 * the field is cleared. showScreen checks that the ad is still valid before showing it, and SDK
 * display, click, impression and close events go to the AdCallback from getListener at the time of
 * each event.
 */
package com.velvovik.adapters.facebook;

import androidx.annotation.NonNull;

import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASExecutors;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAdListener;

import unnamed.AdError2;

public final class FacebookFullScreenAd extends MediationAdBase
        implements AdShowListener2, AdLoadListener2,
        InterstitialAdListener, RewardedVideoAdListener {

    public final FullScreenAd fullScreenAd;
    /**
     * Cleared after onAdLoaded or onError, so a second load callback is ignored.
     */
    public BaseAdLoader callback;

    public FacebookFullScreenAd(BaseAdLoader callback, FullScreenAd ad) {
        super();
        // A null loader throws a NullPointerException here; the ad itself is not checked.
        callback.getClass();
        this.fullScreenAd = ad;
        this.callback = callback;
    }

    @Override
    public final void destroy() {
        super.destroy();
        CASExecutors.runOnMain(new MainThreadTask(this, 4));
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        BaseAdLoader callback = this.callback;
        if (callback != null) callback.onAdLoaded(this, null);
        this.callback = null;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        ad.getClass();
        adError.getClass();
        BaseAdLoader callback = this.callback;
        if (callback != null) {
            callback.reportError(FacebookUtils.toLoadError(adError));
        }
        this.callback = null;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdEvent(this);
    }

    @Override
    public final void showScreen(@NonNull AdCallback callback) {
        // An invalidated ad is never shown; the error goes to the callback passed to this method,
        // not to the one from getListener.
        if (fullScreenAd.isAdInvalidated()) {
            callback.onAdShowError(AdError2.INVALIDATED, this);
        } else {
            fullScreenAd.show();
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        AdCallback listener = getListener();
        // Interstitial display maps to onAdShown.
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public final void onRewardedVideoCompleted() {
        AdCallback listener = getListener();
        // Reward completion maps to onAdClosed, which is a separate event from the dismiss sent
        // when the video is closed.
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public final void onRewardedVideoClosed() {
        // Both the rewarded close and the interstitial dismiss end in onAdDismissed.
        AdCallback listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }
}
