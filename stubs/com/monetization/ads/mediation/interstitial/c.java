// Stand-in for an internal class of the Yandex mediation (interstitial): only the members DispatchingFunction calls, doing nothing.
package com.monetization.ads.mediation.interstitial;

public class c {
    public static Object a(yads.m72 p0, c p1, yads.zf3 p2) {
        return null;
    }
}
