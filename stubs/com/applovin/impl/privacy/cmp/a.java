// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.privacy.cmp;

public class a {
    public static void f(com.applovin.impl.m0 p0, com.applovin.impl.privacy.cmp.a.a_2 p1, com.applovin.impl.privacy.cmp.a p2, com.google.android.ump.FormError p3) {
    }
    public static class a_2 {
    }
}
