// Stand-in for an internal class of the google SDK: only the members the project's code calls, doing nothing.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static class f {
        public static void init(java.util.Map p0, android.content.Context p1, Object p2) {
        }
    }
}
