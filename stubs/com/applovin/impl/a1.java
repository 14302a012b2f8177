// Stand-in for an AppLovin SDK internal presenter; it keeps the ad to show.
package com.applovin.impl;

import android.app.Activity;

public class a1 {
    public w0 ad;

    public static void b(a1 presenter, w0 ad, Activity activity) {
        presenter.ad = ad;
    }
}
