// Stand-in for the InMobi SDK: initialization for an account id (32 or 36 hex characters and dashes);
// it follows the app's resumed Activity, on which its full-screen ads show.
package com.inmobi.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import standin.ResumedActivity;

public final class InMobiSdk {
    private static volatile boolean initialized;
    private static final ResumedActivity resumed = new ResumedActivity();

    private InMobiSdk() {
    }

    public static String getVersion() {
        return "10.7.7";
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    /** The Activity that resumed last, or null. */
    public static Activity resumedActivity() {
        return resumed.get();
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        resumed.follow(context);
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
