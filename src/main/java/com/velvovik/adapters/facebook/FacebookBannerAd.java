/*
 * Builds a Facebook Audience Network banner view from the mediation request and starts loading it
 * in the constructor, with this object as the SDK listener. The BannerSource receives the load
 * outcome: onAdLoaded or onError forwards the result once and then clears the field, so later load
 * callbacks reach no one. Clicks and impressions go to whatever AdCallback getListener returns at
 * that moment, and destroy posts its cleanup to the main thread.
 */
package com.velvovik.adapters.facebook;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvovik.adapters.solrivia.MainThreadTask;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.base.CASExecutors;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.AdError2;
import unnamed.AdSize2;

public final class FacebookBannerAd extends MediationAdBase
        implements AdListener, NativeAdView2, AdLoadListener2 {

    public final AdView adView;
    /**
     * Holds the request only until the first load result; it is null afterwards.
     */
    public BannerSource listener;

    public FacebookBannerAd(BannerSource listener, AdSize adSize) {
        super();
        this.listener = listener;

        // The same request object is cast to both BannerAdSettings and BaseAdLoader, so it must be
        // both or a ClassCastException is thrown.
        BannerAdSettings settings = (BannerAdSettings) listener;
        ViewGroup.LayoutParams params = settings.createClampedLayoutParams();
        AdSize2 size = settings.adSize.normalized();

        // Only the height is replaced, with the normalized ad size converted to pixels for the app
        // context; the width keeps the clamped value.
        params.height = size.heightPixels(
                Logger2.contextService.getContext());

        BaseAdLoader loader = (BaseAdLoader) listener;
        this.adView = new AdView(
                Logger2.contextService.getContext(),
                loader.unitId, adSize);

        adView.setLayoutParams(params);

        // Applied before loadAd so any watermark hint is set on the ad before the request goes
        // out.
        FacebookUtils.applyWatermark(adView, listener);

        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(loader.adMarkup)
                .build());
    }

    @NonNull
    @Override
    public final View createView(@NonNull BannerAdSettings source, @NonNull AdCallback listener) {
        source.getClass();
        listener.getClass();
        return adView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        CASExecutors.runOnMain(new MainThreadTask(this, 5));
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        ad.getClass();
        BannerSource listener = this.listener;
        // Reached only on the first load result, because the field is cleared straight after.
        if (listener != null) ((BannerAdSettings) listener).onAdLoaded(this, null);
        this.listener = null;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        ad.getClass();
        adError.getClass();

        BannerSource listener = this.listener;
        if (listener != null) {
            ((BaseAdLoader) listener).reportError(FacebookUtils.toLoadError(adError));
        }
        this.listener = null;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        ad.getClass();
        AdCallback listener = getListener();
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        ad.getClass();
        AdCallback listener = getListener();
        // The SDK's impression log is forwarded as a generic ad event.
        if (listener != null) listener.onAdEvent(this);
    }
}
