// Stand-in for an AppLovin SDK internal loader; it keeps the last ad unit.
package com.applovin.impl;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class l6 {
    public String lastAdUnit;

    public static void e(l6 loader, String adUnitId, c3 state, Activity activity, MaxAdFormat format) {
        loader.lastAdUnit = adUnitId;
    }
}
