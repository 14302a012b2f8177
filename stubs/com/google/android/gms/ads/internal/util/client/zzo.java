// Stand-in for Google Mobile Ads' internal error log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private zzo() {
    }

    public static void zzg(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
