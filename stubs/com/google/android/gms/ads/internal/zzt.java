// Stand-in for Google Mobile Ads' internal services: its error reporter and clock.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzt {
    public static final class Reporter {
        public void d(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    private static final Reporter REPORTER = new Reporter();
    private static final Clock CLOCK = new Clock();

    private zzt() {
    }

    public static Reporter zzh() {
        return REPORTER;
    }

    public static Clock zzk() {
        return CLOCK;
    }
}
