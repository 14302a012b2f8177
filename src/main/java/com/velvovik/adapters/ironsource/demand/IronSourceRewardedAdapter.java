/*
 * Adapts an ironSource RewardedAd to the mediation layer. The loader callbacks store the loaded ad
 * and report success or error once to the pending loadCallback, then clear it. showScreen attaches
 * this object as the ad's listener and shows it when it is stored, ready and has an activity. The
 * ad's callbacks are then forwarded to getListener's AdCallback. isExpired also consults the
 * stored ad's readiness, and destroy detaches and releases the ad.
 */
package com.velvovik.adapters.ironsource.demand;

import android.app.Activity;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAdBase;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener;

import unnamed.AdError2;

public final class IronSourceRewardedAdapter
        extends MediationAdBase
        implements AdShowListener2, AdLoadListener2, RewardedAdLoaderListener, RewardedAdListener {

    public RewardedAd rewardedAd;
    public LoadCallback loadCallback;

    /**
     * Returns false only when the base class reports not expired and a stored ad is ready to show.
     * A loaded ad that the SDK reports not ready yields true even if the base class says false,
     * and so does a null rewardedAd.
     */
    @Override
    public final boolean isExpired() {
        if (!super.isExpired()) {
            RewardedAd tmp = this.rewardedAd;
            if (tmp != null && tmp.isReadyToShow()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void destroy() {
        super.destroy();
        RewardedAd tmp = this.rewardedAd;
        if (tmp != null) {
            // The field is cleared first, so a second destroy() finds null and skips this block.
            this.rewardedAd = null;
            tmp.setListener(null);
            tmp.destroy();
        }
    }

    @Override
    public void onRewardedAdFailedToShow(RewardedAd rewardedAd, IronSourceError ironSourceError) {
        rewardedAd.getClass();
        // A null ad or error throws NullPointerException before the listener is reached.
        ironSourceError.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShowError(v.E(ironSourceError), this);
        }
    }

    /**
     * The earned reward is forwarded as onAdClosed, and dismissal comes separately through
     * onRewardedAdDismissed.
     */
    @Override
    public void onUserEarnedReward(RewardedAd rewardedAd) {
        rewardedAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onRewardedAdDismissed(RewardedAd rewardedAd) {
        rewardedAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onRewardedAdClicked(RewardedAd rewardedAd) {
        rewardedAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    public void onRewardedAdShown(RewardedAd rewardedAd) {
        rewardedAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    @Override
    public void onRewardedAdLoaded(RewardedAd rewardedAd) {
        rewardedAd.getClass();
        // Storing the ad before reporting success lets isExpired and showScreen see it as soon as
        // the requester reacts.
        this.rewardedAd = rewardedAd;
        setCreativeId(rewardedAd.getAdInfo().getAdId());
        AdRequestSource loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).onAdLoaded(this, null);
        }
        this.loadCallback = null;
    }

    @Override
    public void onRewardedAdLoadFailed(IronSourceError ironSourceError) {
        // A null error throws NullPointerException here, and the callback is then not cleared.
        ironSourceError.getClass();
        LoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).reportError(v.E(ironSourceError));
        }
        this.loadCallback = null;
    }

    @Override
    public final void showScreen(AdCallback request) {
        RewardedAd rewardedAd = this.rewardedAd;
        // A missing or not-ready ad falls through to NOT_READY.
        if (rewardedAd != null && rewardedAd.isReadyToShow()) {
            Activity it = request.getActivity(this);
            // With no activity the method returns without showing and without reporting an error.
            if (it == null) {
                return;
            }
            // The listener is set before show, so show-time callbacks reach this object.
            rewardedAd.setListener(this);
            rewardedAd.show(it);
            request.onAdShown(this);
            return;
        }
        request.onAdShowError(AdError2.NOT_READY, this);
    }
}
