/*
 * Relays banner SDK events for one BannerAdWrapper into the mediation layer. Load outcomes, ready
 * or failed, go to the requesting BannerSource, which is then cleared so only the first outcome is
 * delivered. Show, show-failure and click events go to whatever AdCallback the wrapper currently
 * holds. The BannerSource must also be a BannerAdSettings and a BaseAdLoader, because the two load
 * paths cast it to those types.
 */
package com.velvovik.adapters.maticoo;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.BannerSource;
import com.maticoo.sdk.ad.banner.BannerAdListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class BannerAdCallback extends BannerAdListener {

    /**
     * Cleared after the first load outcome; null means the load result has already been reported.
     */
    public BannerSource callback;

    public final BannerAdWrapper ad;

    public BannerAdCallback(BannerSource callback, BannerAdWrapper ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onBannerAdReady(MaticooIds ids, View view) {
        BannerSource callback = this.callback;
        if (callback != null) {
            ((BannerAdSettings) callback).onAdLoaded(ad, null);
        }
        // Cleared even when it is already null, so a later ready or failed event cannot report a
        // second load result.
        this.callback = null;
    }

    @Override
    public final void onBannerAdShow(MaticooIds ids) {
        // The wrapper's listener may not be set yet, and events arriving before it is set are
        // dropped.
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdShown(ad);
        }
    }

    @Override
    public final void onBannerAdFailed(MaticooIds ids, ComponentError code) {
        // The failure path reports through BaseAdLoader.reportError, passing the SDK error through
        // r1.E.
        BannerSource callback = this.callback;
        if (callback != null) {
            ((BaseAdLoader) callback).reportError(r1.E(code));
        }
        this.callback = null;
    }

    @Override
    public final void onBannerAdShowFailed(MaticooIds ids, ComponentError code) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdShowError(r1.E(code), ad);
        }
    }

    @Override
    public final void onBannerAdClicked(MaticooIds ids) {
        AdCallback listener = ad.getListener();
        if (listener != null) {
            listener.onAdClick(ad);
        }
    }

}
