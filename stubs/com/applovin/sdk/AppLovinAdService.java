// Stand-in for the AppLovin SDK's ad service: an ad is served for a zone or for a bid's ad token once
// the SDK was started; an empty zone or token fails with AppLovin's invalid-zone code (-7), and a
// load before start with -22.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        serve(zoneId, listener);
    }

    public void loadNextAdForAdToken(String token, AppLovinAdLoadListener listener) {
        serve(token, listener);
    }

    static void serve(String zoneId, AppLovinAdLoadListener listener) {
        MAIN.post(() -> {
            if (!AppLovinSdk.getInstance(AppLovinSdk.context()).isInitialized()) {
                listener.failedToReceiveAd(-22);
            } else if (zoneId == null || zoneId.isEmpty()) {
                listener.failedToReceiveAd(-7);
            } else {
                listener.adReceived(new AppLovinAd() {
                    @Override
                    public String getZoneId() {
                        return zoneId;
                    }
                });
            }
        });
    }
}
