// Stand-in for an internal class of the inmobi SDK: only the members the project's code calls, doing nothing.
package com.inmobi.media;

public class ub {
    public static Object a(com.inmobi.media.ub p0, String p1, String p2, String p3) {
        return null;
    }

    public static Object a(com.inmobi.media.ub p0, Jg p1, Ej p2) {
        return null;
    }
}
