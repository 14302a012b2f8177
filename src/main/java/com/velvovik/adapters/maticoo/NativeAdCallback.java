/*
 * Listens for native ad events and turns a successful load into a NativeAdWrapper for the loader.
 * There is no constructor, so callback must be assigned before the load starts. It is cleared
 * after the first success or failure, and a load result that arrives with no callback creates no
 * wrapper. Display and click events reach the wrapper's listener only after a successful load has
 * set ad.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.zmaticoo.sdk.ads.nativead.NativeAd;
import com.zmaticoo.sdk.ads.nativead.NativeAdListener;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class NativeAdCallback extends NativeAdListener
        implements AdLoadListener2 {

    /**
     * Must be set from outside before loading; null means the outcome was already reported or no
     * one is waiting.
     */
    public BaseAdLoader callback;

    /**
     * Stays null until a load succeeds while callback is set; display, failure and click events
     * before that are dropped.
     */
    public NativeAdWrapper ad;

    @Override
    public final void onAdLoaded(MaticooIds ids, NativeAd nativeAd) {
        BaseAdLoader loadCallback = callback;
        if (loadCallback != null) {
            // The wrapper, which copies the native ad's assets, is built only when a loader is
            // waiting for it.
            NativeAdWrapper adObj = new NativeAdWrapper(nativeAd);
            this.ad = adObj;
            ((BaseAdLoader) loadCallback).onAdLoaded(adObj, null);
        }
        callback = null;
    }

    @Override
    public final void onAdFailedToLoad(MaticooIds ids, ComponentError code) {
        BaseAdLoader loadCallback = callback;
        if (loadCallback != null) {
            ((BaseAdLoader) loadCallback).reportError(r1.E(code));
        }
        callback = null;
    }

    @Override
    public final void onAdDisplayed(MaticooIds ids) {
        // Read once into a local, so the null check and the listener call use the same reference.
        NativeAdWrapper adObj = this.ad;
        if (adObj != null) {
            AdCallback listener = adObj.getListener();
            if (listener != null) {
                listener.onAdShown(adObj);
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(MaticooIds ids, ComponentError code) {
        NativeAdWrapper adObj = this.ad;
        if (adObj != null) {
            AdCallback listener = adObj.getListener();
            if (listener != null) {
                listener.onAdShowError(r1.E(code), adObj);
            }
        }
    }

    @Override
    public final void onAdClicked(MaticooIds ids) {
        NativeAdWrapper adObj = this.ad;
        if (adObj != null) {
            AdCallback listener = adObj.getListener();
            if (listener != null) {
                listener.onAdClick(adObj);
            }
        }
    }

}
