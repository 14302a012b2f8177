// Stand-in for the Facebook SDK's gatekeepers: the callback hears they are loaded.
package com.facebook.internal;

public class FetchedAppGateKeepersManager {
    public interface Callback {
        void onCompleted();
    }

    public static void b(Callback callback) {
        callback.onCompleted();
    }
}
