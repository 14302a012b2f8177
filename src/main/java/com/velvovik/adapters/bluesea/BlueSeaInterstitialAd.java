/*
 * Wraps a loaded BlueSea InterstitialAd for mediation display. showScreen checks expiry and the
 * activity, registers this object as the SDK listener and shows the ad. The listener methods then
 * forward display, open, click, close, reward and failure events to the current mediation
 * callback. destroy also destroys the SDK ad.
 */
package com.velvovik.adapters.bluesea;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.InterstitialAd;
import com.dalmeria.sdk.RewardAdListener;
import com.dalmeria.sdk.RewardVideoAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;
import com.moloco.sdk.internal.publisher.i0;

import unnamed.AdError2;

public final class BlueSeaInterstitialAd extends MediationAdBase
        implements AdShowListener2, RewardAdListener {

    public final InterstitialAd interstitialAd;

    public BlueSeaInterstitialAd(@NonNull InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        // The creative id is copied once, at construction.
        setCreativeId(interstitialAd.getCreativeId());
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
    public final void showScreen(@NonNull AdCallback callback) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // An expired ad is reported with EXPIRED and is not shown.
        if (interstitialAd.isExpired()) {
            callback.onAdShowError(AdError2.EXPIRED, this);
            return;
        }
        Activity activity = callback.getActivity(this);
        // Without an activity, the method returns with no callback.
        if (activity == null) return;

        // RewardVideoAd instances get the listener through their own setAdListener; other ads use
        // the base one.
        if (interstitialAd instanceof RewardVideoAd) {
            ((RewardVideoAd) interstitialAd).setAdListener(this);
        } else {
            interstitialAd.setAdListener(this);
        }
        interstitialAd.show(activity);
    }

    @Override
    public void onAdRewarded() {
        // A reward is forwarded to the callback as onAdClosed.
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }

    @Override
    public void onAdDisplayed() {
        // Display is forwarded as onAdEvent, while open is forwarded as onAdShown.
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onAdOpened() {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShown(this);
        }
    }

    @Override
    public void onAdClosed() {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdDismissed(this);
        }
    }

    @Override
    public void onAdDisplayFailed(@NonNull AdError error) {
        AdCallback callback = getListener();
        if (callback != null) {
            // The SDK code and message are converted by i0.u before being reported as a show
            // error.
            AdError2 adError = i0.u(error.getCode(), error.getMessage());
            callback.onAdShowError(adError, this);
        }
    }
}
