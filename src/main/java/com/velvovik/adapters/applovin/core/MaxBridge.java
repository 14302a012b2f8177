package com.velvovik.adapters.applovin.core;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import unnamed.AdSize2;

/**
 * The mediation as a custom network inside AppLovin MAX. MAX makes it by its name and initializes it
 * with the network's App ID from its settings, the CAS id the mediation initializes for; MAX's banner
 * and native requests load the mediation's own ads, which MAX shows as this network's.
 */
public final class MaxBridge extends MediationAdapterBase implements MaxAdViewAdapter, MaxNativeAdAdapter {
    private String casId = "";
    /** The requests in flight: their loaders hold them weakly. */
    private WrappedAdListener adViewRequest;
    private WrappedAdListener nativeRequest;

    public MaxBridge(AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    public String getSdkVersion() {
        return MainAdAdapter.VERSION;
    }

    @Override
    public String getAdapterVersion() {
        return MainAdAdapter.VERSION;
    }

    /** Initializes the mediation for the CAS id in the background; MAX hears the result there. */
    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener) {
        casId = parameters.getServerParameters().getString("app_id", "");
        Logger2.instance.initialize(activity != null ? activity : getApplicationContext());
        MainAdAdapter mediation = AdsRegistry.getOrCreate(casId);
        CASExecutors.backgroundHandler.post(() -> {
            AdapterWrapper init = mediation.getConfig$com_velvovik_sdk_android_release().requestAd(casId, null);
            if (init != null) {
                init.restartInit();
            }
            listener.onCompletion(mediation.isInitialized() ? InitializationStatus.INITIALIZED_SUCCESS
                    : InitializationStatus.INITIALIZED_FAILURE, mediation.initError);
        });
    }

    /** A banner of MAX's size (a leader or an MREC too). */
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity, MaxAdViewAdapterListener listener) {
        BannerAdSettings request = new BannerAdSettings(2, casId);
        request.onSignalsRequested(new AdSize2(format.getSize().getWidth(), format.getSize().getHeight(), 0));
        adViewRequest = new WrappedAdListener(request.format, listener);
        load(request, adViewRequest);
    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, MaxNativeAdAdapterListener listener) {
        nativeRequest = new WrappedAdListener(7, listener);
        load(new BannerAdSettings(7, casId), nativeRequest);
    }

    /** The mediation's own waterfall serves the request. */
    private static void load(BannerAdSettings request, WrappedAdListener callback) {
        request.setSourceId(33);
        request.setCallback(callback);
        request.loadAd();
    }

    @Override
    public void onDestroy() {
        adViewRequest = null;
        nativeRequest = null;
    }
}
