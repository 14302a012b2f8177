// Stand-in for the Maticoo SDK's entry (plain, called members only): init checks the app key
// and answers on the main thread; the privacy answers are kept.
package com.maticoo.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.maticoo.sdk.InitConfiguration;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class MaticooAds {
    public static volatile Boolean gdprConsent;
    public static volatile Boolean doNotSell;
    public static volatile int coppa = -1;

    private MaticooAds() {
    }

    public static void init(Activity activity, InitConfiguration config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.appKey == null || config.appKey.isEmpty()) {
                callback.onError(new ComponentError(1001, "Empty app key"));
                return;
            }
            if (activity != null) ZMaticooAds.context = activity.getApplicationContext();
            ZMaticooAds.appKey = config.appKey;
            callback.onSuccess();
        });
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
    }

    public static void setCoppa(Context context, int value) {
        coppa = value;
    }
}
