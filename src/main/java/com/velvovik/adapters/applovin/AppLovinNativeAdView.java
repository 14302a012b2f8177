/*
 * Extends MaxNativeAdView with a tracker of type b that it owns itself. render replaces the
 * tracker, attaching to a window calls c on it, and recycle calls a on it and then clears it.
 */
package com.velvovik.adapters.applovin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.impl.h3;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import org.jetbrains.annotations.Nullable;

public final class AppLovinNativeAdView extends MaxNativeAdView {

    /**
     * Null until render creates one, and null again after recycle.
     */
    public com.applovin.impl.mediation.ads.b adViewTracker;

    public AppLovinNativeAdView(@NonNull MaxNativeAdViewBinder binder, @NonNull Context context) {
        super(binder, context);
    }

    @Nullable
    @Override
    public com.applovin.impl.mediation.ads.b getAdViewTracker() {
        return adViewTracker;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adViewTracker != null) {
            adViewTracker.c();
        }
    }

    @Override
    public final void recycle() {
        if (adViewTracker != null) {
            adViewTracker.a();
        }
        adViewTracker = null;
    }

    @Override
    public void render(@NonNull h3 nativeAd,
                       @NonNull com.applovin.impl.mediation.ads.a.a_2 adapterListener,
                       @NonNull com.applovin.impl.sdk.l sdk) {
        // Any previous tracker is recycled first, so a render that returns early leaves no tracker
        // behind.
        recycle();

        // When both the y0 and x0 flags are set, no tracker is created.
        if (nativeAd.y0().get() && nativeAd.x0().get()) {
            return;
        }

        adViewTracker = new com.applovin.impl.mediation.ads.b(
                nativeAd,
                this,
                adapterListener,
                sdk);
    }
}
