// Stand-in for the Facebook SDK's app settings: the callback hears none were fetched.
package com.facebook.internal;

public class FetchedAppSettingsManager {
    public interface FetchedAppSettingsCallback {
        void onError();
    }

    public static void b(FetchedAppSettingsCallback callback) {
        callback.onError();
    }
}
