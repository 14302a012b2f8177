// Stand-in for an InMobi SDK internal helper that hands the unified id answer to its callback.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public class an {
    public static void b(InMobiUnifiedIdInterface callback, JSONObject response, Error error) {
        callback.onFetchCompleted(response, error);
    }
}
