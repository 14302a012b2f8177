/*
 * Runs one AppLovin MAX native ad loader for a unit id and turns its callbacks into mediation
 * events. The constructor builds the SDK loader with fixed and per-request extra parameters,
 * prepareRequest records the request and sets per-request values, and startLoading calls loadAd. A
 * load result completes pendingRequest once and clears it. Each successful ad is wrapped in an
 * AppLovinNativeAd and registered in adWrappers by weak reference. Revenue, click and expiry
 * callbacks look up that wrapper under lock and forward to its listener.
 */
package com.velvovik.adapters.applovin;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.adapters.applovin.core.WrappedNativeAd;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequestHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.DispatchingFunction;

public final class AppLovinNativeAdLoader extends MaxNativeAdListener
        implements MaxAdRevenueListener, MediationAdLoader, MediationAdRequestHandler {

    /**
     * Shared with each AppLovinNativeAd, which uses it to render and destroy its MaxAd.
     */
    public final MaxNativeAdLoaderImpl nativeLoader;
    public final String unitId;
    /**
     * Guards adWrappers, which load callbacks write to and revenue, click and expiry callbacks
     * scan.
     */
    public final Object lock;
    /**
     * Weak references, so the registry itself does not keep loaded ads alive.
     */
    public final ArrayList<WeakReference<AppLovinNativeAd>> adWrappers;
    /**
     * Set by the constructor and by prepareRequest, and nulled by the first load success or
     * failure; any load callback that arrives while it is null has no request to complete.
     */
    public BaseAdLoader pendingRequest;

    @SuppressLint({"DiscouragedApi", "VisibleForTests"})
    public AppLovinNativeAdLoader(@NonNull BaseAdLoader loader) {
        unitId = ((BaseAdLoader) loader).unitId;
        // Recorded already in the constructor, so a load has a target even when prepareRequest is
        // not called.
        pendingRequest = loader;
        adWrappers = new ArrayList<>();
        lock = new Object();

        Application context = Logger2.contextService.getApplication();

        nativeLoader = new MaxNativeAdLoaderImpl(unitId,
                AppLovinSdk.getInstance(context).a());
        nativeLoader.setRevenueListener(this);
        nativeLoader.setNativeAdListener(this);

        String contentUrl = (String) AdConfig.settings.contentUrl;
        if (contentUrl != null) {
            nativeLoader.setExtraParameter("content_url", contentUrl);
        }
        nativeLoader.setExtraParameter("disable_auto_retries", "true");

        List<String> cohorts = AppLovinUtils.getEnabledParameters(loader);
        if (cohorts != null) {
            for (String s : cohorts) {
                nativeLoader.setExtraParameter(s, "true");
            }
        }

        // Runs after the enabled list, so a key present in both lists ends up "false".
        cohorts = AppLovinUtils.getDisabledParameters(loader);
        if (cohorts != null) {
            for (String s : cohorts) {
                nativeLoader.setExtraParameter(s, "false");
            }
        }
    }

    @Override
    public void prepareRequest(@NonNull AdRequestSource request) {
        BaseAdLoader loader = (BaseAdLoader) request;
        pendingRequest = loader;

        String placement = loader.getPlacement();
        if (placement != null) {
            // A null placement leaves whatever placement the SDK loader already had.
            nativeLoader.setPlacement(placement);
        }

        String bidId = AppLovinUtils.getInnerBid(request);
        // Bid and floor are set only when a bid is present; nothing here clears values set by an
        // earlier prepareRequest on the same loader.
        if (bidId != null) {
            nativeLoader.setExtraParameter("jC7Fp", bidId);
            nativeLoader.setLocalExtraParameter("cas_floor", loader.costPerMille);
        }
        // The request's priority goes under the AdChoices placement key, and the mute flag from
        // global settings is refreshed on every request.
        nativeLoader.setLocalExtraParameter(
                "admob_ad_choices_placement", loader.priority);
        nativeLoader.setLocalExtraParameter("cas_mute", AdConfig.settings.muteVideo);
    }

    @Nullable
    public final AppLovinNativeAd findWrapper(MaxAd ad) {
        // The lookup runs as a removeAll predicate under the lock, with any match written into
        // result; when result stays unset, null is returned.
        Ref.ObjectRef<Object> result = new Ref.ObjectRef<>();
        synchronized (lock) {
            CollectionsKt.removeAll(adWrappers, (Function1) new DispatchingFunction(16, ad, result));
        }
        return (AppLovinNativeAd) result.element;
    }

    @Override
    public void startLoading(@NonNull AdRequestSource request) {
        // Passes null because every setting was already applied by the constructor and
        // prepareRequest.
        nativeLoader.loadAd(null);
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd ad) {
        // Events for a MaxAd with no registered wrapper are dropped.
        AppLovinNativeAd wrapper = findWrapper(ad);
        if (wrapper == null) return;
        // Revenue is reported with the wrapped ad, if any, before the listener gets onAdEvent.
        com.velvovik.adapters.applovin.core.AppLovinCommon
                .reportRevenue(wrapper, ad, wrapper.wrappedAd, null);
        AdCallback callback = wrapper.getListener();
        if (callback != null) {
            callback.onAdEvent(wrapper);
        }
    }

    @Override
    public void onNativeAdClicked(@NonNull MaxAd ad) {
        AppLovinNativeAd wrapper = findWrapper(ad);
        if (wrapper == null) return;
        AdCallback callback = wrapper.getListener();
        if (callback != null) {
            callback.onAdClick(wrapper);
        }
    }

    @Override
    public void onNativeAdExpired(@NonNull MaxAd ad) {
        AppLovinNativeAd wrapper = findWrapper(ad);
        if (wrapper == null) return;
        AdCallback callback = wrapper.getListener();
        if (callback != null) {
            callback.onAdExpired(wrapper);
        }
    }

    @Override
    public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // A failure is consumed at most once; with no pending request it is ignored.
        BaseAdLoader request = pendingRequest;
        if (request != null) {
            pendingRequest = null;
            AdError2 _error = AppLovinUtils.toAdError(error);
            ((BaseAdLoader) request).reportError(_error);
            error.getWaterfall();
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, @NonNull MaxAd maxAd) {
        BaseAdLoader request = pendingRequest;
        // An ad that arrives with no pending request is destroyed at once.
        if (request == null) {
            nativeLoader.destroy(maxAd);
            return;
        }

        pendingRequest = null;
        if (nativeAdView != null) {
            // A template view is only logged; the ad is still wrapped from its native assets
            // below.
            Logger2.log(5, request, "Loaded template ad");
        }

        MaxNativeAd rawNativeAd = maxAd.getNativeAd();
        // An ad without assets is reported as a load failure with code 0 and destroyed.
        if (rawNativeAd == null) {
            com.velvovik.adapters.applovin.core.AppLovinCommon
                    .reportLoadFailure(maxAd, new AdError2(0, "Loaded but Ad assets is nil"),
                            request);
            nativeLoader.destroy(maxAd);
            return;
        }

        AppLovinNativeAd wrapper = new AppLovinNativeAd(rawNativeAd, maxAd, this);
        // When a revenue target is created and the native ad is a WrappedNativeAd, fields from its
        // inner content overwrite those set by the wrapper's constructor. hasAdChoices is
        // overwritten only when the inner value is non-null.
        if (com.velvovik.adapters.applovin.core.AppLovinCommon.createRevenueTarget(wrapper, maxAd, request) != null) {
            MaxAd ad = wrapper.maxAd;
            if (ad != null) {
                MaxNativeAd nativeAd2 = ad.getNativeAd();
                if (nativeAd2 != null && nativeAd2 instanceof WrappedNativeAd) {
                    com.velvovik.mediation.MediationNativeAd network = ((WrappedNativeAd) nativeAd2).content;
                    wrapper.wrappedAd = network;

                    wrapper.setHasVideoContent(network.getHasVideoContent());
                    wrapper.setMediaContentHeightRequired(
                            network.getMediaContentHeightRequired());
                    wrapper.setReviewCount(network.getReviewCount());
                    wrapper.setAdLabel(network.getAdLabel());

                    wrapper.setPrice(network.getPrice());
                    wrapper.setStore(network.getStore());

                    Boolean showAdChoices = network.getHasAdChoices();
                    if (showAdChoices != null) {
                        wrapper.setHasAdChoices(showAdChoices);
                    }
                }
            }
        }

        // Registered before the request is told, so events fired during or after onAdLoaded can
        // find the wrapper.
        synchronized (lock) {
            adWrappers.add(new WeakReference<>(wrapper));
        }

        ((BaseAdLoader) request).onAdLoaded(wrapper, null);
    }
}
