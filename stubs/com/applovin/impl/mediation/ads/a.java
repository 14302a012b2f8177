// Stand-in for an internal class of the applovin SDK: only the members the project's code calls. Its
// nested a_2 (a nested "a" in the SDK, a name Java source can't repeat) is the listener an ad's view
// tracker reports the impression to.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;

public class a {
    public static Object b(String p0, String p1, com.applovin.mediation.MaxAdFormat p2, String p3, com.applovin.impl.sdk.l p4, String p5) {
        return null;
    }

    public interface a_2 {
        void onImpression(MaxAd ad);
    }
}
