package com.velvovik.internal.consent;

import com.velvovik.internal.http.HttpKt;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.sdk.base.CASExecutors;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a notice request whose answer nobody waits for, such as a win or loss notice. Kind 0
 * hands the request to the IO pool, kind 1 sends it on the calling thread.
 */
public final class RequestRunner implements Runnable {
    private final Request.Builder request;
    private final Object owner;
    private final int kind;

    public RequestRunner(Request.Builder request, Object owner, int kind) {
        this.request = request;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            CASExecutors.executeIO(new RequestRunner(request, owner, 1));
            return;
        }
        LogTagProvider tag = owner instanceof LogTagProvider ? (LogTagProvider) owner : Logger2.instance;
        try (Response response = HttpKt.execute2(request, tag)) {
            Logger2.log(2, owner, "Notice answered " + response.code());
        } catch (Throwable e) {
            Logger2.log(5, owner, "Notice failed: " + e);
        }
    }
}
