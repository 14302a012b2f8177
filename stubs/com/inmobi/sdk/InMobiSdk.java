// Stand-in for the InMobi SDK: initialization for an account id (32 or 36 hex characters and dashes).
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    private static volatile boolean initialized;

    private InMobiSdk() {
    }

    public static String getVersion() {
        return "10.7.7";
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accountId == null || !accountId.matches("[0-9a-fA-F-]{32,36}")) {
                listener.onInitializationComplete(new Error("Invalid account id: " + accountId));
                return;
            }
            initialized = true;
            listener.onInitializationComplete(null);
        });
    }

    /** The SDK's internal init step, as the mediation's init task calls it. */
    public static Object a(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        init(context, accountId, consent, listener);
        return null;
    }
}
