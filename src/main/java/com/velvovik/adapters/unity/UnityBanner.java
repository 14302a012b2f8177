/*
 * Wraps a Unity banner as a mediation ad that acts as its own load listener, view factory and show
 * listener. A load request stores loadListener, and onAdLoaded then either reports an error or
 * keeps the BannerAd, registers for its expiry and reports success. After that, createView returns
 * the banner's view. Show-time events (failed show, impression, click, expiry) are forwarded to
 * the AdCallback from getListener, and dropped when none is set.
 */
package com.velvovik.adapters.unity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.mediation.api.AdCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;
import com.unity3d.ads.AdExpiredListener;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.BannerShowListener;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.UnityAdsError;

import unnamed.AdError2;

public final class UnityBanner extends MediationAdBase implements NativeAdView2, AdLoadListener2,
        BannerShowListener, LoadListener, AdExpiredListener<BannerAd> {

    /**
     * Set before loading starts. The same object is later cast to both BaseAdLoader and
     * BannerAdSettings, so it must be both or the cast throws ClassCastException.
     */
    public BannerSource loadListener;
    public BannerAd bannerAd;

    @Override
    public View createView(@NonNull BannerAdSettings settings, @NonNull AdCallback callback) {
        // Relies on a successful onAdLoaded having stored the banner; the view is sized with the
        // settings' clamped layout params.
        BannerAd bannerAd = this.bannerAd;

        View view = bannerAd.getView();
        view.setLayoutParams(settings.createClampedLayoutParams());
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerAd = null;
        loadListener = null;
    }

    @Override
    public void onAdLoaded(@Nullable Object loadedAd, @Nullable UnityAdsError unityAdsError) {
        BannerAd bannerAd = (BannerAd) loadedAd;
        BannerSource listener = this.loadListener;
        if (listener == null) return;
        // Nulled before dispatch so only the first load result reaches the listener.
        loadListener = null;

        if (bannerAd == null) {
            AdError2 error = v.F(unityAdsError);
            ((BaseAdLoader) listener).reportError(error);
        } else {
            this.bannerAd = bannerAd;
            bannerAd.setOnAdExpired(this);
            ((BannerAdSettings) listener).onAdLoaded(this, null);
        }
    }

    @Override
    public void onFailedToShow(@NonNull BannerAd banner, @NonNull UnityAdsError unityAdsError) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShowError(v.F(unityAdsError), this);
        }
    }

    @Override
    public void onImpression(@NonNull BannerAd banner) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onClicked(@NonNull BannerAd banner) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onAdExpired(@NonNull BannerAd ad) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdExpired(this);
        }
    }
}
