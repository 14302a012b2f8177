/*
 * Wraps a loaded Bigo rewarded video. showScreen checks the network ad's expiry, registers this
 * object, and shows the ad in the activity from the callback's context service. Open, impression,
 * click, close and error events go to the current listener as shown, event, click, dismissed and
 * show error. The reward callback goes to the listener's onAdClosed. Events are dropped while no
 * listener is set.
 */
package com.velvovik.adapters.bigo;

import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

import unnamed.AdError2;

public final class BigoRewardedAd extends MediationAdBase
        implements RewardAdInteractionListener,
        AdShowListener2 {

    public final RewardVideoAd rewardVideoAd;

    public BigoRewardedAd(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public final boolean isExpired() {
        return super.isExpired() || rewardVideoAd.isExpired();
    }

    @Override
    public final void destroy() {
        super.destroy();
        rewardVideoAd.destroy();
    }

    @Override
    public final void showScreen(AdCallback callback) {
        // An expired video is reported to the passed callback with AdError2.EXPIRED and is never
        // shown; the base class expiry is not consulted here.
        if (rewardVideoAd.isExpired()) {
            callback.onAdShowError(AdError2.EXPIRED, this);
            return;
        }
        // Set before show, so events raised while the video is showing reach this object.
        rewardVideoAd.setAdInteractionListener(this);
        rewardVideoAd.show(((ActivityContext) callback.getContextService()).getContext());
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

    /**
     * The listener gets onAdClosed here, while the network's close event arrives as onAdDismissed,
     * so the two calls stay distinct.
     */
    @Override
    public final void onAdRewarded() {
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }
}
