// Stand-in for the CAS-as-AdMob-network adapter's native ad wrapper (missing with that adapter).
package com.velvovik.adapters.google.wrapper;

import android.app.Application;

public class b {
    public final Application application;
    public final d ad;

    public b(Application application, d ad) {
        this.application = application;
        this.ad = ad;
    }
}
