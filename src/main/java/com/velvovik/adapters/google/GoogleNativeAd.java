/*
 * Loads a Google native ad and adapts it to the mediation's native ad. The listener's request
 * field works as a one-shot guard: onNativeAdLoaded and onAdFailedToLoad each clear it first, so
 * whichever runs second finds null and reports nothing. Rendering, clicks and impressions of the
 * mediation ad are forwarded to Google's NativeAd.
 */
package com.velvovik.adapters.google;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velvovik.adapters.google.core.GoogleCore;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;

/**
 * A Google native ad, loaded from its constructor for the loader's unit; it reports one load result
 * to the loader. Its clicks and impressions are recorded on Google's ad, whose listener reports them
 * (with the bridge's revenue when CASBridge served it); the bridge's ad is destroyed with it.
 */
public final class GoogleNativeAd extends MediationNativeAd implements AdLoadListener2, NativeAd.OnNativeAdLoadedListener {
    /**
     * BannerLoadListener is abstract, so this empty subclass lets it be instantiated. The ad
     * itself is delivered by onNativeAdLoaded below.
     */
    public final BannerLoadListener listener = new BannerLoadListener() {
    };
    public NativeAd nativeAd;

    public GoogleNativeAd(BaseAdLoader loader) {
        // Both fields are set before the load starts, so either callback finds them.
        listener.request = loader;
        listener.loadedAd = this;
        new AdLoader.Builder(Logger2.services.appContext(), loader.unitId)
                .forNativeAd(this)
                .withAdListener(listener)
                .build()
                .loadAd(AdMobHelper.buildAdRequest(loader, listener));
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdRequestSource request = listener.request;
        if (request == null) return;
        listener.request = null;
        nativeAd = ad;
        setHeadline(ad.getHeadline());
        setBody(ad.getBody());
        setCallToAction(ad.getCallToAction());
        setAdvertiser(ad.getAdvertiser());
        // createWrapper also ends any bridge request of the listener. The wrapper stays null
        // unless CASBridge served the response, and the listener's impression report uses it.
        listener.wrapper = GoogleCore.createWrapper(this, listener, ad.getResponseInfo(), request);
        ((BaseAdLoader) request).onAdLoaded(this, null);
    }

    @Override
    public void onRenderedInView(View root, FrameLayout container, View holder, AdCallback callback) {
        super.onRenderedInView(root, container, holder, callback);
        holder.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // This needs a loaded ad, because nativeAd stays null until onNativeAdLoaded runs.
        nativeAd.performClick(new Bundle());
    }

    @Override
    public void onViewImpression(View view) {
        nativeAd.recordImpression(new Bundle());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) nativeAd.destroy();
        if (listener.wrapper != null) listener.wrapper.ad.destroy();
    }
}
