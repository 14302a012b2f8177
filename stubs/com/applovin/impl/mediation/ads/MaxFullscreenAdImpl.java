// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void r(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, android.app.Activity p1, android.content.Context p2, com.applovin.impl.i p3) {
    }
    public static void m(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, String p1, String p2, android.app.Activity p3) {
    }
    public static void q(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, String p1, String p2, android.app.Activity p3, android.view.ViewGroup p4, Object p5) {
    }
    public static class b {
        public static Object b(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0, com.applovin.impl.g3 p1, com.applovin.mediation.MaxAd p2) {
            return null;
        }
        public static Object a(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b p0, String p1, com.applovin.mediation.MaxError p2) {
            return null;
        }
    }
}
