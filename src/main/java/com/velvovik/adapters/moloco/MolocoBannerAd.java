/*
 * Wraps an ad SDK banner as a mediation ad that loads in two steps. The SDK passes a created
 * Banner, or a create error, to invoke, which stores the banner, sizes it and starts its load with
 * this object as listener. onAdLoadSuccess or onAdLoadFailed then reports to loadCallback and
 * clears it. After that, createView returns the stored banner as the view and registers for show
 * events, which go to the listener from getListener.
 */
package com.velvovik.adapters.moloco;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.Destroyable;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MolocoBannerAd extends MediationAdBase
        implements NativeAdView2, AdLoadListener2, AdLoad.Listener, BannerAdShowListener, Function2<Banner, MolocoAdError.AdCreateError, Unit> {

    public final String adUnitId;
    public Banner banner;
    /**
     * Cleared after a load result, a create failure or destroy, so the host hears of each request
     * at most once.
     */
    public BannerSource loadCallback;

    public MolocoBannerAd(BannerSource loadCallback, String adUnitId) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    @Override
    public final View createView(BannerAdSettings settings, AdCallback callback) {
        final Banner banner1 = banner;
        // Throws if no create callback has stored a banner yet, or if destroy has cleared it, so
        // callers must only use this between a successful create and destroy.
        if (banner1 == null) throw new NullPointerException();
        banner1.setAdShowListener(this);
        return banner1;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // With loadCallback null, any load callback the SDK delivers after destroy reports
        // nothing.
        loadCallback = null;
        Destroyable banner1 = banner;
        if (banner1 != null) {
            banner1.destroy();
        }
        banner = null;
    }

    /**
     * Moloco banner ad load callback
     */
    @Override
    public final void onAdLoadSuccess(MolocoAd molocoAd) {
        // The creative id is set before the host is told, and the cast requires the supplied
        // BannerSource to also be a BannerAdSettings.
        setCreativeId(molocoAd.getCreativeId());
        BannerSource callback = loadCallback;
        if (callback != null) {
            ((BannerAdSettings) callback).onAdLoaded(this, null);
        }
        loadCallback = null;
    }

    @Override
    public final void onAdLoadFailed(MolocoAdError error) {
        BannerSource callback = loadCallback;
        if (callback != null) {
            ((BaseAdLoader) callback).reportError(MolocoErrorMapper.fromLoadError(error));
        }
        loadCallback = null;
    }

    /**
     * Moloco banner ad create ad callback
     */
    @Override
    public final Unit invoke(Banner o, MolocoAdError.AdCreateError o2) {
        final Banner loadedBanner = (Banner) o;
        final BannerSource callback = loadCallback;
        // If loadCallback is already null, for example after destroy, the created banner is
        // neither stored nor loaded, and no error is reported.
        if (callback != null) {
            if (loadedBanner == null) {
                loadCallback = null;
                ((BaseAdLoader) callback).reportError(MolocoErrorMapper.fromCreateError(
                        (MolocoAdError.AdCreateError) o2));
            } else {
                banner = loadedBanner;
                // The layout params come from the settings before load, so the banner view has its
                // clamped size when it is later returned by createView.
                loadedBanner.setLayoutParams(((BannerAdSettings) callback).createClampedLayoutParams());
                loadedBanner.load(adUnitId, this);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Moloco banner ad show callback
     */
    @Override
    public final void onAdShowSuccess(MolocoAd molocoAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdEvent(this);
        }
    }

    @Override
    public final void onAdShowFailed(MolocoAdError error) {
        AdCallback callback = getListener();
        if (callback != null) {
            // Show failures go through the load-error mapping, so AD_SHOW_ERROR_NOT_LOADED reaches
            // the listener as AdError2.NOT_READY.
            callback.onAdShowError(MolocoErrorMapper.fromLoadError(error), this);
        }
    }

    @Override
    public final void onAdClicked(MolocoAd molocoAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public final void onAdHidden(MolocoAd molocoAd) {
    }
}
