// Stand-in for a Maticoo SDK internal campaign store; a query answers with nothing stored, a saved response is kept.
package com.zmaticoo.sdk.base.common.campaign.db;

import com.zmaticoo.sdk.base.network.AdResponse;

public class b {
    public AdResponse saved;

    public void a(String key, int limit, a callback) {
        callback.a(null);
    }

    public void b(AdResponse response, a callback) {
        saved = response;
        callback.a(response);
    }
}
