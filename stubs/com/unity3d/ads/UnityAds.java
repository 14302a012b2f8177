// Stand-in for the Unity Ads SDK: initialization for a game id, and the loads, answered on the
// main thread with a plain ad made from the request.
package com.unity3d.ads;

import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public interface InitializationListener {
        void onInitializationComplete();

        void onInitializationFailed(String message);
    }

    /** Why an initialization failed, as the SDK's internal listener gets it. */
    public static class UnityAdsInitializationError {
    }

    private static volatile boolean initialized;

    private UnityAds() {
    }

    public static String getVersion() {
        return "4.12.0";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(String gameId, InitializationListener listener) {
        post(() -> {
            if (gameId == null || !gameId.matches("\\d+")) {
                listener.onInitializationFailed("Invalid game id: " + gameId);
                return;
            }
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    /** Loads ad for placementId into listener, or an error when the SDK or the placement is not usable. */
    static void load(Object ad, String placementId, LoadListener listener) {
        post(() -> {
            if (!initialized) {
                listener.onAdLoaded(null, new UnityAdsError(UnityAdsError.Code.NOT_INITIALIZED, "SDK not initialized"));
            } else if (placementId == null || placementId.isEmpty()) {
                listener.onAdLoaded(null, new UnityAdsError(UnityAdsError.Code.INVALID_ARGUMENT, "Empty placement id"));
            } else {
                listener.onAdLoaded(ad, null);
            }
        });
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
