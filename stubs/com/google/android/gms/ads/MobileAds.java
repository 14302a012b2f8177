// Stand-in for Google Mobile Ads' entry point: it starts at once on this machine.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean initialized;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getVersion() {
        return "23.6.0";
    }
}
