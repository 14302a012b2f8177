// Stand-in for the CAS-as-AdMob-network adapter's errors (missing with that adapter): the one it
// reports when an ad can't be wrapped.
package com.velvovik.adapters.google.core;

import com.google.android.gms.ads.AdError;

public class a {
    public static final AdError c = new AdError(0, "Internal error", "com.velvovik");
}
