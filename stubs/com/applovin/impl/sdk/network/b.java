// Stand-in for an AppLovin SDK internal postback service: nothing is sent, the listener hears success.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {
    public static void e(b service, d request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackSuccess(request.url);
        }
    }
}
