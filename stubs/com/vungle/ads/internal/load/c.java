// Stand-in for an internal class of the vungle SDK: only the members the project's code calls, doing nothing.
package com.vungle.ads.internal.load;

public class c {
    public static Object a(java.io.File p0, com.vungle.ads.internal.load.c p1, com.vungle.ads.internal.downloader.l p2, com.vungle.ads.internal.load.i p3) {
        return null;
    }
    public static Object a(com.vungle.ads.internal.downloader.l p0, com.vungle.ads.internal.load.i p1, com.vungle.ads.internal.load.c p2, com.vungle.ads.internal.downloader.c p3) {
        return null;
    }
}
