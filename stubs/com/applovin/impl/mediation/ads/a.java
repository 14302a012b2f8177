// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.mediation.ads;

public class a {
    public static Object b(String p0, String p1, com.applovin.mediation.MaxAdFormat p2, String p3, com.applovin.impl.sdk.l p4, String p5) {
        return null;
    }
    public static class a_2 {
    }
}
