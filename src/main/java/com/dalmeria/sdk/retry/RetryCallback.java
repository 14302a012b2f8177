/*
 * Handles one network attempt of a RetryRequest and decides whether to report success, retry or
 * stop. A status code listed in the policy's successCodes, seen in onHeaders or onError, marks the
 * attempt completed, so a later failure is still reported as a success. Each outcome reports the
 * elapsed time to AdViewStyle and calls finish; a retry instead reports the error and posts a
 * RetryTask on the main thread after the policy's delay.
 */
package com.dalmeria.sdk.retry;

import com.dalmeria.sdk.call.Call;
import com.dalmeria.sdk.internal.RetryPolicy;
import com.dalmeria.sdk.net.NetCallback;
import com.dalmeria.sdk.net.NetError;
import com.dalmeria.sdk.response.Response;
import com.dalmeria.sdk.thread.MainThread;

public final class RetryCallback extends NetCallback {
    public final AdViewStyle adViewStyle;
    public final RetryRequest request;
    public final long startTime;
    public final RetryPolicy policy;
    public boolean completed;

    public RetryCallback(AdViewStyle adViewStyle, RetryRequest retryRequest, long startTime) {
        this.adViewStyle = adViewStyle;
        this.request = retryRequest;
        this.startTime = startTime;
        this.policy = retryRequest.policy;
        this.completed = false;
    }

    @Override
    public final Response prepare(Response response) {
        return response;
    }

    @Override
    public final void onHeaders(Call call, int i) {
        // completed is only ever raised, never cleared, across the header and error callbacks.
        this.completed |= this.policy.successCodes.contains(i);
    }

    @Override
    public final void onFailure(Call call, NetError error) {
        // Error code 900 ends the request with no report and no retry.
        if (error.code == 900) {
            this.adViewStyle.finish(this.request);
            return;
        }
        if (this.completed) {
            // The elapsed time since startTime is reported in milliseconds, truncated to int.
            this.adViewStyle.reportResult(this.request, (int) (System.currentTimeMillis() - this.startTime), null);
            this.adViewStyle.finish(this.request);
            return;
        }
        this.adViewStyle.reportResult(this.request, (int) (System.currentTimeMillis() - this.startTime), error);
        RetryRequest retryRequest = this.request;
        RetryPolicy retryPolicy = retryRequest.policy;
        // With maxRetries 3 and attempts starting at 0, failures at attempts 0, 1 and 2 each add
        // one to the count and retry, and the failure at attempts 3 stops.
        if (retryRequest.attempts >= retryPolicy.maxRetries()) {
            this.adViewStyle.finish(this.request);
            return;
        }
        RetryRequest retryRequest2 = this.request;
        retryRequest2.attempts++;
        MainThread.handler.postDelayed(new RetryTask(this.adViewStyle, retryRequest2), retryPolicy.retryDelay);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.completed = true;
        this.adViewStyle.reportResult(this.request, (int) (System.currentTimeMillis() - this.startTime), null);
        this.adViewStyle.finish(this.request);
        // onSuccess receives the payload only after the result is reported and the request is
        // finished.
        this.adViewStyle.onSuccess(this.request.payload);
    }

    @Override
    public final boolean onError(Call call, int i) {
        // A handled error and a success status code both mark the attempt as completed.
        boolean handled = super.onError(call, i);
        this.completed |= handled;
        this.completed = this.policy.successCodes.contains(i) | this.completed;
        return handled;
    }
}
