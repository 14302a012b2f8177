// Stand-in for the MAX adapter's helpers (a later issue): the extras of a native ad.
package com.velvovik.adapters.applovin.core;

import android.os.Bundle;

import com.velvovik.mediation.MediationNativeAd;

public class c {
    public static Bundle b(MediationNativeAd ad) {
        Bundle extras = new Bundle();
        extras.putString("network_name", ad.getSourceName());
        return extras;
    }
}
