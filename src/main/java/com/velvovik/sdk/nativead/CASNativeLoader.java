package com.velvovik.sdk.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdRevenueTarget;

import unnamed.AdError2;

/**
 * Loads a native ad (format 7) for a CAS id through the mediation's waterfall. The loaded ad is
 * handed to the app, which shows it in a NativeAdTemplateView or a full-screen native dialog.
 */
public final class CASNativeLoader extends AbstractAdContent {

    public interface Callback {
        void onNativeAdLoaded(@NonNull MediationNativeAd ad);

        void onNativeAdFailedToLoad(@NonNull AdError2 error);
    }

    private final Callback callback;

    public CASNativeLoader(@NonNull Context context, @NonNull String casId, @NonNull Callback callback) {
        super(context, new BannerAdSettings(7, casId));
        this.callback = callback;
        autoLoadEnabled = false;
    }

    public void load() {
        loadAdWithDelay(0);
    }

    @Override
    public void onAdRequest(@NonNull CasContentAd wrapper) {
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        callback.onNativeAdFailedToLoad(error);
    }

    @Override
    public void onAdShowFailed(@NonNull AdRevenueTarget ad, @NonNull AdError2 error) {
    }

    @Override
    public void onAdReady(@NonNull AdRevenueTarget ad) {
    }

    /** The loaded ad, after the reload cooldown, goes to the app. */
    @Override
    public void onAdShow(@NonNull AdRevenueTarget ad) {
        callback.onNativeAdLoaded((MediationNativeAd) ad);
    }
}
