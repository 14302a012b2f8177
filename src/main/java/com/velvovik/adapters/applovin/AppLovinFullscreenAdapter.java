/*
 * Loads and shows one AppLovin MAX full-screen ad for a mediation request. load builds the SDK ad
 * object through createFullscreenAd, which the rewarded subclass overrides. It then applies extra
 * parameters from global settings and the request, keeps the object in fullscreenAd and starts
 * loading. The SDK later calls onAdLoaded, which hands this adapter to the waiting loader once and
 * clears pendingRequest. showScreen needs a ready ad, and destroy releases the SDK object so later
 * shows report NOT_READY.
 */
package com.velvovik.adapters.applovin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.ActivityContext;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdShowListener2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;

import java.util.List;

import unnamed.AdConfig;
import unnamed.AdError2;

/**
 * The adapter is its own SDK listener: the load, revenue and reward callbacks and the
 * MaxFullscreenAdImpl.a callback all arrive on this instance.
 */
public class AppLovinFullscreenAdapter extends AppLovinAdAdapterBase
        implements AdShowListener2, MaxFullscreenAdImpl.a, MaxRewardedAdListener {

    /**
     * Fixed per instance and passed to the SDK with its label; the rewarded subclass ignores it
     * and always uses REWARDED.
     */
    public final MaxAdFormat format;
    public MaxFullscreenAdImpl fullscreenAd;

    public AppLovinFullscreenAdapter(@NonNull MaxAdFormat format) {
        this.format = format;
    }

    @SuppressLint("DiscouragedApi")
    @NonNull
    public MaxFullscreenAdImpl createFullscreenAd(@NonNull Application context,
                                                  @NonNull String id) {
        // Passes this adapter as the MaxFullscreenAdImpl.a callback, which is the interface whose
        // getActivity is implemented below.
        return new MaxFullscreenAdImpl(id, format,
                this, format.getLabel(),
                AppLovinSdk.getInstance(context).a(),
                context);
    }

    @SuppressLint({"DiscouragedApi", "VisibleForTests"})
    @Override
    public final void load(@NonNull AdRequestSource request) {
        // Stored before loading so onAdLoaded can find the request to complete.
        pendingRequest = request;
        BaseAdLoader loader = (BaseAdLoader) request;
        Application context = Logger2.contextService.getApplication();
        MaxFullscreenAdImpl fullscreenAd = createFullscreenAd(context, loader.unitId);
        fullscreenAd.setListener(this);
        fullscreenAd.setRevenueListener(this);

        // Extra parameters are string key/value pairs for the SDK, so boolean flags are sent as
        // the strings "true" and "false".
        fullscreenAd.setExtraParameter("disable_auto_retries", "true");

        String contentUrl = (String) AdConfig.settings.contentUrl;
        if (contentUrl != null) {
            fullscreenAd.setExtraParameter("content_url", contentUrl);
        }

        String darkMode = com.velvovik.adapters.applovin.core.AppLovinCommon.darkMode;
        if (darkMode != null) {
            fullscreenAd.setExtraParameter("dark_mode", darkMode);
        }

        // Only when the request carries an inner bid are both the bid string and the loader's
        // costPerMille set; without a bid neither is set.
        String innerBid = AppLovinUtils.getInnerBid(request);
        if (innerBid != null) {
            fullscreenAd.setExtraParameter("jC7Fp", innerBid);
            fullscreenAd.setLocalExtraParameter("cas_floor", loader.costPerMille);
        }

        // Enabled keys are sent as "true" and disabled keys as "false". A key in both lists ends
        // up "false" because the disabled loop runs second.
        List<String> cohorts = AppLovinUtils.getEnabledParameters(request);
        if (cohorts != null) {
            for (String s : cohorts) {
                fullscreenAd.setExtraParameter(s, "true");
            }
        }

        cohorts = AppLovinUtils.getDisabledParameters(request);
        if (cohorts != null) {
            for (String s : cohorts) {
                fullscreenAd.setExtraParameter(s, "false");
            }
        }

        // Assigned only after every parameter is set and before loadAd, so showScreen and destroy
        // see the instance even while it is still loading.
        this.fullscreenAd = fullscreenAd;
        fullscreenAd.loadAd();
    }

    @Override
    public final void destroy() {
        // Base cleanup runs first, then the SDK object is destroyed. The field is nulled so a
        // later showScreen fails the readiness check.
        super.destroy();
        if (fullscreenAd != null) {
            fullscreenAd.destroy();
        }
        fullscreenAd = null;
    }

    @SuppressLint("VisibleForTests")
    @Override
    public final Activity getActivity() {
        // Returns null when there is no listener or no context service; the cast assumes the
        // context service is an ActivityContext.
        AdCallback callback = getListener();
        if (callback != null) {
            ActivityContext context = (ActivityContext) callback.getContextService();
            if (context != null) {
                return context.getActivity();
            }
        }
        return null;
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd ad) {
        super.onAdLoaded(ad);
        AdRequestSource request = pendingRequest;
        if (request == null) return;
        // Cleared before the loader is told, so a second onAdLoaded for the same load returns at
        // the null check above.
        pendingRequest = null;
        if (ad instanceof c3) {
            v.M((c3) ad, "susaode", 0);
        }
        ((BaseAdLoader) request).onAdLoaded(this, null);
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }

    @SuppressLint("VisibleForTests")
    @Override
    public final void showScreen(@NonNull AdCallback callback) {
        // This checks that an instance exists and that its load has finished.
        if (!(fullscreenAd != null && fullscreenAd.isReady())) {
            callback.onAdShowError(AdError2.NOT_READY, this);
            return;
        }

        // Only the rewarded subclass sets the SDK user identifier, taken from targeting, right
        // before showing; a null userId leaves it unchanged.
        if (this instanceof AppLovinRewardedAdapter) {
            String userID = AdConfig.targeting.userId;
            if (userID != null) {
                AppLovinSdk
                        .getInstance(((ActivityContext) callback.getContextService()).getContext())
                        .getSettings().setUserIdentifier(userID);
            }
        }

        // Placement and custom data are each read in their own try, so a getter that throws leaves
        // only that value null and the show still goes ahead.
        String placement = null;
        try {
            placement = callback.getPlacement();
        } catch (Throwable ignored) {
        }
        String message = null;
        try {
            message = callback.getCustomData();
        } catch (Throwable ignored) {
        }
        fullscreenAd.showAd(placement, message,
                ((ActivityContext) callback.getContextService()).getActivity());
        // onAdShown is reported as soon as showAd returns.
        callback.onAdShown(this);
    }
}
