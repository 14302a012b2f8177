package com.dalmeria.sdk.net;

import com.dalmeria.sdk.call.Call;
import com.dalmeria.sdk.response.Response;

/**
 * Hears how an HTTP call goes: its status code, then its answer or its failure.
 */
public abstract class NetCallback {

    /** Turns the raw answer into the one {@link #onResponse} gets. */
    public abstract Response prepare(Response response);

    public abstract void onHeaders(Call call, int code);

    public abstract void onFailure(Call call, NetError error);

    public abstract void onResponse(Call call, Response response);

    /** A status code outside 2xx; true when it was handled, false makes it a failure. */
    public boolean onError(Call call, int code) {
        return false;
    }
}
