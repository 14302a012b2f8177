// Stand-in for Google Mobile Ads' internal log level.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static int zza = 3;

    private zze() {
    }
}
