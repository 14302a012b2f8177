package com.velvovik.adapters.bluesea;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.InterstitialAd;
import com.dalmeria.sdk.RewardAdListener;
import com.dalmeria.sdk.RewardVideoAd;
import com.moloco.sdk.internal.publisher.i0;

import unnamed.AdError2;

/**
 * Fullscreen BlueSea ad. It forwards display, click, open, close, reward and display-failure
 * events to the listener when one is set.
 */
public final class BlueSeaInterstitialAd extends com.velvovik.mediation.core.b
        implements com.velvovik.mediation.core.u, RewardAdListener {

    public final InterstitialAd interstitialAd;

    public BlueSeaInterstitialAd(@NonNull InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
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
    public final void showScreen(@NonNull com.velvovik.mediation.api.a callback) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // Expiry is checked again at show time. An expired ad reports EXPIRED and is not shown.
        if (interstitialAd.isExpired()) {
            callback.s(AdError2.EXPIRED, this);
            return;
        }
        Activity activity = callback.H(this);
        // With no activity nothing is shown and nothing is reported here.
        if (activity == null) return;

        // The listener is attached just before show, so this show's events reach this object.
        // Reward video ads take it through the RewardVideoAd setter, other ads through the
        // InterstitialAd one.
        if (interstitialAd instanceof RewardVideoAd) {
            ((RewardVideoAd) interstitialAd).setAdListener(this);
        } else {
            interstitialAd.setAdListener(this);
        }
        interstitialAd.show(activity);
    }

    @Override
    public void onAdRewarded() {
        com.velvovik.mediation.api.a callback = getListener();
        if (callback != null) {
            callback.z(this);
        }
    }

    @Override
    public void onAdDisplayed() {
        com.velvovik.mediation.api.a callback = getListener();
        if (callback != null) {
            callback.r(this);
        }
    }

    @Override
    public void onAdClicked() {
        com.velvovik.mediation.api.a callback = getListener();
        if (callback != null) {
            callback.q(this);
        }
    }

    @Override
    public void onAdOpened() {
        com.velvovik.mediation.api.a callback = getListener();
        if (callback != null) {
            callback.a(this);
        }
    }

    @Override
    public void onAdClosed() {
        com.velvovik.mediation.api.a callback = getListener();
        if (callback != null) {
            callback.C(this);
        }
    }

    @Override
    public void onAdDisplayFailed(@NonNull AdError error) {
        com.velvovik.mediation.api.a callback = getListener();
        if (callback != null) {
            // The BlueSea error code and message are carried over into the mediation error.
            AdError2 adError = i0.u(error.getCode(), error.getMessage());
            callback.s(adError, this);
        }
    }
}
