// Stand-in for the Tenjin SDK's event store: a stored map is answered at once.
package com.tenjin.android.store;

import java.util.Map;

public class TenjinDatasource {
    public interface TenjinCallback {
        void onComplete(Map values);
    }

    public static void e(TenjinDatasource store, Map values, TenjinCallback callback) {
        if (callback != null) {
            callback.onComplete(values);
        }
    }
}
