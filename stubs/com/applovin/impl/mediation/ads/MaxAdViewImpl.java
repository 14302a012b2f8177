// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void l(com.applovin.impl.mediation.ads.MaxAdViewImpl p0, com.applovin.impl.mediation.ads.a.a_2 p1, com.applovin.impl.i p2) {
    }
}
