/*
 * Sends each notice url as an HTTP call and keeps in-flight requests in active until finish
 * removes them. send hands a RetryCallback the request and the start time. reportResult logs an
 * outcome with its latency and try number, and RetryTask calls send again for another try.
 */
package com.dalmeria.sdk.retry;

import android.util.Log;

import com.dalmeria.sdk.call.Call;
import com.dalmeria.sdk.net.NetError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Sends the SDK's notices (win, loss, feedback urls), each one again after a failure as its
 * policy allows.
 */
public final class AdViewStyle {

    public static final String TAG = "DalmeriaSDK";

    /**
     * Synchronized so that adds and removes from different threads stay consistent; RetryRequest
     * keeps Object equality, so membership goes by identity.
     */
    public final Set<RetryRequest> active = Collections.synchronizedSet(new HashSet<>());

    public void send(RetryRequest request) {
        active.add(request);
        new Call(request.payload, new RetryCallback(this, request, System.currentTimeMillis())).enqueue();
    }

    public void finish(RetryRequest request) {
        active.remove(request);
    }

    public void reportResult(RetryRequest request, int latencyMillis, NetError error) {
        // The try shown is attempts + 1, so the first send, with attempts at 0, logs try 1.
        Log.i(TAG, "notice " + request.payload + (error == null ? " sent" : " failed: " + error.code + " " + error.message)
                + ", try " + (request.attempts + 1) + ", " + latencyMillis + " ms");
    }

    public void onSuccess(String payload) {
    }
}
