/*
 * Wraps one of three banner view types behind the mediation ad interface, storing the type in kind
 * at construction and switching on it in createView, destroy and isExpired. Only the BSXAdView
 * constructor records a creative id and registers this object as the view's listener, so the
 * listener methods below receive calls through this class only for kind 0. Each callback reads the
 * current AdCallback from getListener and does nothing when it is null.
 */
package com.velvovik.adapters.bluesea;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.BSXAdView;
import com.dalmeria.sdk.BSXAdViewListener;
import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.base.CASExecutors;
import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiBanner;
import com.moloco.sdk.internal.publisher.i0;

public final class BlueSeaBannerAd2 extends MediationAdBase
        implements NativeAdView2, BSXAdViewListener {

    // 0: BSXAdView, 1: Google AdView, 2: InMobiBanner
    public final int kind;
    public final ViewGroup view;

    public BlueSeaBannerAd2(BSXAdView bannerView) {
        super();
        this.kind = 0;
        // getClass() throws a NullPointerException for a null view before it is stored.
        bannerView.getClass();
        this.view = bannerView;

        setCreativeId(bannerView.getCreativeId());
        // Registered last, after the creative id is set, so BSX events from here on arrive in the
        // methods below.
        bannerView.setAdViewListener(this);
    }

    public BlueSeaBannerAd2(AdView bannerView) {
        super();
        this.kind = 1;
        bannerView.getClass();
        this.view = bannerView;
    }

    public BlueSeaBannerAd2(InMobiBanner bannerView) {
        super();
        this.kind = 2;
        bannerView.getClass();
        this.view = bannerView;
    }

    @NonNull
    @Override
    public final View createView(@NonNull BannerAdSettings source, @NonNull AdCallback listener) {
        source.getClass();
        listener.getClass();
        switch (kind) {
            case 0:
                BSXAdView bannerView = (BSXAdView) view;
                // Only the BSX view gets layout params from the settings; the Google and InMobi
                // views are returned unchanged.
                bannerView.setLayoutParams(((BannerAdSettings) source).createLayoutParams());
                return bannerView;
            case 1:
                return (AdView) view;
            default:
                return (InMobiBanner) view;
        }
    }

    @Override
    public void destroy() {
        switch (kind) {
            case 0:
                // Every kind calls super.destroy() first; kinds 0 and 1 then post a MainThreadTask
                // with different int arguments, and kind 2 does nothing more.
                super.destroy();
                CASExecutors.runOnMain(new MainThreadTask(this, 3));
                return;
            case 1:
                super.destroy();
                CASExecutors.runOnMain(new MainThreadTask(this, 8));
                return;
            default:
                super.destroy();
        }
    }

    @Override
    public boolean isExpired() {
        switch (kind) {
            case 0:
                // A BSX banner also counts as expired when the view itself reports expiry.
                return super.isExpired() || ((BSXAdView)view).isExpired();
            default:
                return super.isExpired();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadError(@NonNull AdError error) {
        // A load error is reported to the listener as a show error, through the same path as a
        // display failure.
        onAdDisplayFailed(error);
    }

    @Override
    public void onAdDisplayFailed(@NonNull AdError error) {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdShowError(i0.u(error.getCode(), error.getMessage()), this);
    }

    @Override
    public void onAdClicked() {
        AdCallback listener = getListener();
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    public void onAdDisplayed() {
        AdCallback listener = getListener();
        // Display is forwarded as a generic ad event, not as a shown callback.
        if (listener != null) listener.onAdEvent(this);
    }
}
