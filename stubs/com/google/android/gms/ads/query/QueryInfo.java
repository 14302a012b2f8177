// Stand-in for Google Mobile Ads' bidding signals: made from the format and the request.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        FullScreenAd.MAIN.post(() -> {
            if (context == null) {
                callback.onFailure("Context is null");
                return;
            }
            // Unlike the real SDK's opaque bidding signals, this query is only the format name and
            // keywords in Base64.
            String raw = format.name() + ";" + String.join(",", request.keywords);
            callback.onSuccess(new QueryInfo(Base64.encodeToString(raw.getBytes(), Base64.NO_WRAP)));
        });
    }
}
