// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.adapters.inmobi;

public class InMobiAdapter {
    public static Object a(android.content.Context p0, String p1, com.ironsource.adapters.inmobi.InMobiAdapter p2) {
        return null;
    }
}
