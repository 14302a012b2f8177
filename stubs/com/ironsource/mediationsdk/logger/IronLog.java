// Stand-in for the IronSource SDK's log channel.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL, ADAPTER_API, ADAPTER_CALLBACK, CALLBACK, API, NATIVE;

    public void verbose(String message) {
        Log.v("IronSource", name() + ": " + message);
    }
}
