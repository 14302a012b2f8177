// Stand-in for AppLovin MAX's loaded native ad: the ad of a request with its native assets, and the
// state of its impression (counted once, then paid once).
package com.applovin.impl;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class h3 extends c3 {
    private final MaxNativeAd nativeAd;
    private final AtomicBoolean impressionCounted = new AtomicBoolean();
    private final AtomicBoolean revenuePaid = new AtomicBoolean();
    public boolean destroyed;

    public h3(String adUnitId, Object cpm, MaxNativeAd nativeAd) {
        super(MaxAdFormat.NATIVE, adUnitId, cpm);
        this.nativeAd = nativeAd;
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return destroyed ? null : nativeAd;
    }

    /** Set once the ad's view was seen. */
    public AtomicBoolean y0() {
        return impressionCounted;
    }

    /** Set once the impression's revenue was paid. */
    public AtomicBoolean x0() {
        return revenuePaid;
    }
}
