// Stand-in for the Mintegral SDK: initialization for an app id and key.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MBridgeSDK {
    public interface InitListener {
        void onInitSuccess();

        void onInitFail(String message);
    }

    private static volatile boolean initialized;

    private MBridgeSDK() {
    }

    public static String getSdkVersion() {
        return "16.8.61";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String appId, String appKey, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || !appId.matches("\\d+") || appKey == null || appKey.isEmpty()) {
                listener.onInitFail("EXCEPTION_APP_NOT_FOUND");
                return;
            }
            initialized = true;
            listener.onInitSuccess();
        });
    }
}
