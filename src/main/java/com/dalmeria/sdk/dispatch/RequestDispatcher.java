/*
 * Posts each event message to the server's /event path on the HandlerHolder worker and answers its
 * ResultCallback. A transport or JSON failure gives onFailure with NETWORK_ERROR. Any parsed
 * answer gives onSuccess, and a code other than SUCCESS also counts as undelivered. For
 * undelivered events, scheduleRetry arranges one onReady call on the main thread 30 seconds later,
 * with at most one pending at a time.
 */
package com.dalmeria.sdk.dispatch;

import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.core.ReadyListener;
import com.dalmeria.sdk.core.ResultCallback;
import com.dalmeria.sdk.error.SdkException;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.rtb.EventResponse;
import com.dalmeria.sdk.rtb.EventResponseCode;
import com.dalmeria.sdk.thread.MainThread;
import com.dalmeria.sdk.util.HandlerHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Sends event messages to the ad server on the worker thread. After an undelivered one it tells
 * its ready listener, a while later, to try the waiting events again.
 */
public final class RequestDispatcher {

    public static final long RETRY_DELAY_MILLIS = 30_000L;

    public final HostContext host;
    public ReadyListener readyListener;
    public boolean retryScheduled;

    public RequestDispatcher(HostContext host) {
        this.host = host;
    }

    public void dispatch(MessageBase message, Object tag, ResultCallback callback) {
        HandlerHolder.ensureInitialized();
        HandlerHolder.handler.post(() -> {
            EventResponse response;
            try {
                JSONObject answer = host.post("/event", message);
                // A missing code reads as 0 and a missing msg as an empty string.
                response = new EventResponse(answer.optInt("code"), answer.optString("msg", ""));
            } catch (IOException | JSONException e) {
                callback.onFailure(message, tag, new SdkException(AdError.NETWORK_ERROR, e));
                scheduleRetry();
                return;
            }
            // Runs even when the server rejected the event, so the callback must check the
            // response code itself.
            callback.onSuccess(message, response, tag);
            if (response.code != EventResponseCode.SUCCESS.value) {
                scheduleRetry();
            }
        });
    }

    /**
     * Synchronized because worker-thread failures and the main-thread delayed task both touch
     * retryScheduled.
     */
    private synchronized void scheduleRetry() {
        // While a retry waits, more failures add none, and without a listener nothing is
        // scheduled.
        if (retryScheduled || readyListener == null) {
            return;
        }
        retryScheduled = true;
        MainThread.handler.postDelayed(() -> {
            // Cleared before onReady, so a failure of the resent events can schedule the next
            // retry.
            synchronized (this) {
                retryScheduled = false;
            }
            readyListener.onReady();
        }, RETRY_DELAY_MILLIS);
    }
}
