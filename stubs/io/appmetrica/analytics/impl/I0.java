// Stand-in for an internal class of the appmetrica SDK: only the members the project's code calls, doing nothing.
package io.appmetrica.analytics.impl;

public class I0 {
    public static Object a(io.appmetrica.analytics.impl.I0 p0, String p1, String p2, String p3) {
        return null;
    }
}
