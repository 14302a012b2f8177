// Stand-in for the CAS-as-AdMob-network adapter's native ad wrapper (missing with that adapter).
package com.velvovik.adapters.google.wrapper;

import android.app.Application;

public class b {
    public final Application application;
    public final GoogleAdWrapper ad;

    public b(Application application, GoogleAdWrapper ad) {
        this.application = application;
        this.ad = ad;
    }
}
