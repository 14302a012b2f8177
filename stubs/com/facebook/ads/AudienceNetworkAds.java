// Stand-in for Meta Audience Network: initialization, and the load answer shared by its ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(boolean success, String message);
    }

    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static String getSdkVersion() {
        return "6.17.0";
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onInitialized(true, "Initialized");
        });
    }

    /** Answers config's listener for ad of placementId on the main thread; true when it loaded. */
    static void load(Ad ad, String placementId, LoadConfig config, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialized) {
                config.listener.onError(ad, new AdError(AdError.INTERNAL_ERROR_CODE, "SDK not initialized"));
            } else if (placementId == null || !placementId.matches("\\d+_\\d+")) {
                config.listener.onError(ad, new AdError(AdError.MISSING_PROPERTIES_CODE, "Invalid placement id: " + placementId));
            } else {
                onLoaded.run();
                config.listener.onAdLoaded(ad);
            }
        });
    }
}
