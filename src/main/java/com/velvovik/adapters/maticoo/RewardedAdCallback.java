/*
 * Receives rewarded video SDK events for one FullscreenAdWrapper in mode 1. The first load outcome
 * goes to the BaseAdLoader, which is then cleared. A successful load also stores the SDK's ids on
 * the wrapper for the later readiness check and show. Show, show-failure, reward, click and close
 * events go to the wrapper's current AdCallback when one is set, and none of them touch the
 * loader.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.maticoo.sdk.ad.video.RewardedVideoListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.zmaticoo.sdk.ads.rewardads.MaticooRewardInfo;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class RewardedAdCallback extends RewardedVideoListener
        implements AdLoadListener2 {

    /**
     * Null after the first load outcome, so later load events reach no loader.
     */
    public BaseAdLoader callback;
    public final FullscreenAdWrapper ad;

    public RewardedAdCallback(BaseAdLoader callback, FullscreenAdWrapper ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onRewardedVideoAdLoadSuccess(MaticooIds ids) {
        // The ids are stored before the loader hears of the load, so the wrapper can show as soon
        // as it is offered.
        ad.ids = ids;
        BaseAdLoader handler = callback;
        if (handler != null) {
            handler.onAdLoaded(ad, null);
        }
        callback = null;
    }

    @Override
    public final void onRewardedVideoAdLoadFailed(MaticooIds ids,
                                                  ComponentError code) {
        BaseAdLoader handler = callback;
        if (handler != null) {
            ((BaseAdLoader) handler).reportError(r1.E(code));
        }
        // Cleared after a failure as well, so only one outcome is ever reported.
        callback = null;
    }

    @Override
    public final void onRewardedVideoAdRewarded(MaticooIds ids,
                                                MaticooRewardInfo reward) {
        // The reward event reaches the listener through onAdClosed; the MaticooRewardInfo argument
        // is not passed on.
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdClosed(ad);
        }
    }

    @Override
    public final void onRewardedVideoAdShowed(MaticooIds ids) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdShown(ad);
        }
    }

    @Override
    public final void onRewardedVideoAdShowFailed(MaticooIds ids, ComponentError code) {
        AdCallback callback = ad.getListener();
        if (callback != null) {
            callback.onAdShowError(r1.E(code), ad);
        }
    }

    @Override
    public final void onRewardedVideoAdClicked(MaticooIds ids) {
        AdCallback callback = ad.getListener();
        if (callback != null) {
            callback.onAdClick(ad);
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(MaticooIds ids) {
        // The actual close is reported separately as onAdDismissed, so one rewarded show can
        // produce both calls.
        AdCallback callback = ad.getListener();
        if (callback != null) {
            callback.onAdDismissed(ad);
        }
    }

}
