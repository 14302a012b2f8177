// Stand-in for AppLovin MAX's native ad view tracker: once the ad's view is on screen, it counts the
// ad's impression (once per ad) and reports it to the listener; a released tracker reports nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h3;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class b {
    private final h3 ad;
    private final MaxNativeAdView view;
    private final a.a_2 listener;
    private boolean released;

    public b(h3 ad, MaxNativeAdView view, a.a_2 listener, com.applovin.impl.sdk.l sdk) {
        this.ad = ad;
        this.view = view;
        this.listener = listener;
        c();
    }

    /** Starts tracking: the impression counts on the first layout pass with the view shown. */
    public void c() {
        view.post(() -> {
            if (!released && view.isShown() && !ad.y0().getAndSet(true)) {
                listener.onImpression(ad);
            }
        });
    }

    /** Releases the tracker. */
    public void a() {
        released = true;
    }
}
