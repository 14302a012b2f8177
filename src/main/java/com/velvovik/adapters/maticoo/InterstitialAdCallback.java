/*
 * Receives interstitial SDK events for one FullscreenAdWrapper in mode 0. The load result goes
 * once to the BaseAdLoader, which is cleared afterwards. A successful load also stores the SDK's
 * ids on the wrapper, so showScreen checks readiness and shows with them. Display,
 * display-failure, close and click events go to the wrapper's current AdCallback when one is set.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.maticoo.sdk.ad.interstitial.InterstitialAdListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class InterstitialAdCallback extends InterstitialAdListener {

    /**
     * Non-null only until the first load outcome.
     */
    public BaseAdLoader callback;

    public final FullscreenAdWrapper ad;

    public InterstitialAdCallback(BaseAdLoader callback, FullscreenAdWrapper ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onAdLoadSuccess(MaticooIds ids) {
        // Stored before the loader is notified, so the wrapper already holds the SDK's ids when it
        // is offered for showing.
        ad.ids = ids;
        BaseAdLoader handler = callback;
        if (handler != null) {
            handler.onAdLoaded(ad, null);
        }
        callback = null;
    }

    @Override
    public final void onAdLoadFailed(MaticooIds ids, ComponentError code) {
        BaseAdLoader handler = callback;
        if (handler != null) {
            ((BaseAdLoader) handler).reportError(r1.E(code));
        }
        // Cleared after a failure too; a later success would still update ids but would not reach
        // the loader.
        callback = null;
    }

    @Override
    public final void onAdDisplayed(MaticooIds ids) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdShown(ad);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaticooIds ids, ComponentError code) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdShowError(r1.E(code), ad);
        }
    }

    @Override
    public final void onAdClosed(MaticooIds ids) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            // The interstitial closing is reported as onAdDismissed.
            listener.onAdDismissed(ad);
        }
    }

    @Override
    public final void onAdClicked(MaticooIds ids) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdClick(ad);
        }
    }

}
