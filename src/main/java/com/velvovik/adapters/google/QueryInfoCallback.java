/*
 * Passes the result of query info generation to a loader. The query string goes to
 * onSignalsCollected, and a failure message becomes an AdError2 with code 0 for reportError.
 */
package com.velvovik.adapters.google;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import unnamed.AdError2;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {

    public final BaseAdLoader listener;

    public QueryInfoCallback(BaseAdLoader listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        queryInfo.getClass();
        ((BaseAdLoader) listener).onSignalsCollected(queryInfo.getQuery());
    }

    @Override
    public final void onFailure(String error) {
        // A null message throws NullPointerException instead of being reported.
        error.getClass();
        AdError2 errorInfo = new AdError2(0, error);
        ((BaseAdLoader) listener).reportError(errorInfo);
    }
}
