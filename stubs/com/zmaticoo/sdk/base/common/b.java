// Stand-in for an internal class of the zmaticoo SDK: only the members the project's code calls, doing nothing.
package com.zmaticoo.sdk.base.common;

public class b {
    public static Object a(com.zmaticoo.sdk.base.common.c p0, Object p1, String p2, String p3) {
        return null;
    }
}
