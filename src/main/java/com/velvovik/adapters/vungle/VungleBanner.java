/*
 * Loads and holds a Vungle banner view for the mediation banner flow. execute stores the loader as
 * loadListener, picks a Vungle size and layout params from the banner settings, then creates the
 * view, attaches this object as its listener and loads the loader's markup. The load outcome
 * reaches loadListener at most once, show events go to the AdCallback from getListener, and
 * createView returns the stored view. destroy detaches the listener and hands the view to a
 * main-thread task.
 */
package com.velvovik.adapters.vungle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.MainThreadLoader;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;

import unnamed.AdError2;
import unnamed.AdSize2;

public final class VungleBanner extends MediationAdBase implements BannerAdListener, NativeAdView2, MainThreadLoader {

    /**
     * Set in execute and cleared in destroy; createView returns it as it is.
     */
    public VungleBannerView bannerView;
    public BannerSource loadListener;

    @Override
    public View createView(@NonNull BannerAdSettings source, @NonNull AdCallback callback) {
        VungleBannerView bannerView = this.bannerView;

        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        VungleBannerView vungleView = this.bannerView;
        if (vungleView != null) {
            bannerView = null;
            vungleView.setAdListener(null);
            // The view is passed to a task run through CASExecutors.runOnMain, so any work on it
            // happens on the main thread.
            CASExecutors.runOnMain(new MainThreadTask(vungleView, 11));
        }
    }

    @Override
    public void execute(@NonNull BaseAdLoader loader) {
        // The loader must also be a BannerSource and a BannerAdSettings, or these casts throw
        // ClassCastException.
        BannerSource bannerSource = (BannerSource) loader;
        loadListener = bannerSource;
        BannerAdSettings adSettings = (BannerAdSettings) bannerSource;

        VungleAdSize vungleAdSize = VungleAdSize.BANNER;
        AdSize2 adSize = adSettings.adSize;

        ViewGroup.LayoutParams adViewLayoutParams;
        // Flexible sizes are used only for inline placements. For example, an adaptive 320 by 50
        // request on an inline unit gets a size built from 320 and 50 with clamped params. The
        // same request on a non-inline unit falls through to a fixed size.
        if ((adSize.isAdaptive() || adSize.isInline()) && VungleAds.Companion.isInline(loader.unitId)) {
            adViewLayoutParams = adSettings.createClampedLayoutParams();
            vungleAdSize = VungleAdSize.Companion.getAdSizeWithWidthAndHeight(adSize.width, adSize.height);
        } else {
            adViewLayoutParams = adSettings.createLayoutParams();
            // For fixed sizes, mode 1 picks leaderboard, mode 2 picks MREC, and any other mode
            // keeps the default BANNER.
            switch (adSettings.sizeMode) {
                case 1:
                    vungleAdSize = VungleAdSize.BANNER_LEADERBOARD;
                    break;
                case 2:
                    vungleAdSize = VungleAdSize.MREC;
                    break;
            }
        }

        VungleBannerView bannerView =
                new VungleBannerView(Logger2.contextService.getContext(), loader.unitId, vungleAdSize);
        bannerView.setAdListener(this);
        bannerView.setLayoutParams(adViewLayoutParams);
        bannerView.load(loader.adMarkup);
        // Stored only after load is called, so the field stays null if construction or load
        // throws.
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        setCreativeId(baseAd.getCreativeId());

        BannerSource listener = this.loadListener;
        if (listener != null) ((BannerAdSettings) listener).onAdLoaded(this, null);
        // Cleared after dispatch, so a later load callback does nothing.
        loadListener = null;
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        BannerSource listener = this.loadListener;
        if (listener != null) {
            AdError2 error = r1.D(vungleError);
            ((BaseAdLoader) listener).reportError(error);
        }
        loadListener = null;
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShowError(r1.D(vungleError), this);
        }
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }
}
