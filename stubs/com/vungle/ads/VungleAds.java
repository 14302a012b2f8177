// Stand-in for the Vungle SDK: initialization for an app id, and the bid token.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

public final class VungleAds {
    public interface InitializationListener {
        void onSuccess();

        void onError(VungleError error);
    }

    public static final Companion Companion = new Companion();
    private static volatile boolean initialized;

    private VungleAds() {
    }

    public static String getSdkVersion() {
        return "7.4.0";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.length() != 24) {
                listener.onError(new VungleError(VungleError.INVALID_APP_ID, "Invalid app id: " + appId));
                return;
            }
            initialized = true;
            listener.onSuccess();
        });
    }

    /** The token names the app's package and the time; it needs the SDK to be initialized. */
    public static void getBiddingToken(Context context, BidTokenCallback callback) {
        if (!initialized) {
            callback.onBidTokenError("SDK not initialized");
            return;
        }
        String token = context.getPackageName() + ":" + System.currentTimeMillis();
        callback.onBidTokenCollected(Base64.encodeToString(token.getBytes(), Base64.NO_WRAP));
    }

    public static final class Companion {
        /** Placements whose id says so are inline: they take any banner size. */
        public boolean isInline(String placementId) {
            return placementId != null && placementId.toLowerCase().contains("inline");
        }
    }
}
