// Stand-in for an internal class of the Yandex mediation (app-open ad): only the members DispatchingFunction calls, doing nothing.
package com.monetization.ads.mediation.appopenad;

public class b {
    public static Object a(yads.m72 p0, b p1, yads.zf3 p2) {
        return null;
    }
}
