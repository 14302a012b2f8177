/*
 * Writes one info log line for each event delivery.
 */
package com.dalmeria.sdk.report;

import android.util.Log;

/**
 * Logs how each event delivery went.
 */
public final class AdReporter {

    public static final String TAG = "DalmeriaSDK";

    /**
     * report(false, 500, "busy", 2, 130) logs "event not delivered: code 500 busy, attempt 2, 130
     * ms".
     */
    public void report(boolean success, int code, String detail, int attempts, int latencyMillis) {
        Log.i(TAG, (success ? "event delivered" : "event not delivered") + ": code " + code + " " + detail
                + ", attempt " + attempts + ", " + latencyMillis + " ms");
    }
}
