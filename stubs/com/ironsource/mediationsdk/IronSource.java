// Stand-in for the ironSource SDK's demand-only API: instances load once the SDK was started with
// an app key; an empty instance id fails. Answers come on the main thread to the listeners set.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.environment.AdScreen;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IronSource {
    private static String appKey;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewarded = new HashSet<>();
    private static final Map<String, ISDemandOnlyBannerLayout> banners = new HashMap<>();

    public static void initISDemandOnly(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Missing app key");
        }
        appKey = key;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    public static String getSDKVersion() {
        // This stub always returns the same fixed version string, whereas the real SDK reports the
        // version of the SDK build actually linked into the app.
        return "8.4.0";
    }

    private static IronSourceError checkLoad(String instanceId) {
        if (appKey == null) {
            return new IronSourceError(IronSourceError.ERROR_NOT_INITIALIZED, "Init has not been called");
        }
        if (instanceId == null || instanceId.isEmpty()) {
            return new IronSourceError(IronSourceError.ERROR_INVALID_INSTANCE, "Missing instance id");
        }
        return null;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        AdScreen.MAIN.post(() -> {
            IronSourceError error = checkLoad(instanceId);
            if (error != null) {
                interstitialListener.onInterstitialAdLoadFailed(instanceId, error);
            } else {
                readyInterstitials.add(instanceId);
                interstitialListener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        AdScreen.MAIN.post(() -> {
            IronSourceError error = checkLoad(instanceId);
            if (error != null) {
                rewardedListener.onRewardedVideoAdLoadFailed(instanceId, error);
            } else {
                readyRewarded.add(instanceId);
                rewardedListener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewarded.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        ISDemandOnlyInterstitialListener listener = interstitialListener;
        Activity activity = ContextProvider.getInstance().getCurrentActiveActivity();
        if (activity == null || !readyInterstitials.remove(instanceId)) {
            listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(520, "No ad to show"));
            return;
        }
        AdScreen.show(activity, "ironSource interstitial " + instanceId, false,
                () -> listener.onInterstitialAdClicked(instanceId), null,
                () -> listener.onInterstitialAdClosed(instanceId));
        listener.onInterstitialAdOpened(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        ISDemandOnlyRewardedVideoListener listener = rewardedListener;
        Activity activity = ContextProvider.getInstance().getCurrentActiveActivity();
        if (activity == null || !readyRewarded.remove(instanceId)) {
            listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(520, "No ad to show"));
            return;
        }
        AdScreen.show(activity, "ironSource rewarded video " + instanceId, true,
                () -> listener.onRewardedVideoAdClicked(instanceId),
                () -> listener.onRewardedVideoAdRewarded(instanceId),
                () -> listener.onRewardedVideoAdClosed(instanceId));
        listener.onRewardedVideoAdOpened(instanceId);
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        AdScreen.MAIN.post(() -> {
            IronSourceError error = checkLoad(instanceId);
            if (error != null) {
                layout.getBannerDemandOnlyListener().onBannerAdLoadFailed(instanceId, error);
            } else {
                banners.put(instanceId, layout);
                layout.fill(instanceId);
                layout.getBannerDemandOnlyListener().onBannerAdLoaded(instanceId);
            }
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout = banners.remove(instanceId);
        if (layout != null) layout.destroy();
    }
}
