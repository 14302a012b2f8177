/*
 * Tells whether the device is online and which transport it uses, asking the system
 * ConnectivityManager anew on each call.
 */
package com.velvovik.internal.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The device's connection, as OpenRTB numbers it: 0 unknown, 2 wifi, 3 cellular, 1 ethernet. */
public final class ConnectionInfo {
    public boolean isConnected() {
        Context context = Logger2.appContext;
        // Without an app context the answer is true, not false.
        if (context == null) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public int getConnectionType() {
        Context context = Logger2.appContext;
        if (context == null) return 0;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager != null
                ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
        if (capabilities == null) return 0;
        // The order of checks decides mixed cases: a network with both ethernet and wifi
        // transports gives 1, and one with wifi and cellular gives 2.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return 1;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 2;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return 3;
        return 0;
    }
}
