/*
 * Bridges a Vungle native ad load to a BaseAdLoader, and needs both loadCallback and nativeAd set
 * before loading. On success the ad is wrapped in a NativeAdWrapper, which takes the creative id
 * and becomes the ad's listener so later events reach it; the wrapper is then passed to
 * onAdLoaded. Failure reports an AdError2. Either outcome clears both fields, so only one result
 * is delivered.
 */
package com.velvovik.adapters.vungle;

import androidx.annotation.NonNull;

import com.velvovik.adapters.maticoo.NativeAdWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdLoadListener2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

import unnamed.AdError2;

public final class VungleNative implements AdLoadListener2, BaseAdListener {

    public BaseAdLoader loadCallback;
    public NativeAd nativeAd;

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        BaseAdLoader listener = this.loadCallback;
        NativeAd nativeAd = this.nativeAd;
        // If either field is missing, the success is dropped and both fields keep their values.
        if (listener != null && nativeAd != null) {
            // Fields are cleared before the wrapper is built and reported, so a repeated success
            // callback finds them null.
            this.loadCallback = null;
            this.nativeAd = null;

            NativeAdWrapper adWrapper = new NativeAdWrapper(nativeAd);
            adWrapper.setCreativeId(nativeAd.getCreativeId());
            nativeAd.setAdListener(adWrapper);

            listener.onAdLoaded(adWrapper, null);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        BaseAdLoader listener = this.loadCallback;
        if (listener != null) {
            AdError2 error = r1.D(vungleError);
            listener.reportError(error);
        }
        this.loadCallback = null;
        this.nativeAd = null;
    }


    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
    }
}
