// Stand-in for a class of the InMobi SDK: only the members DispatchingFunction calls, doing nothing.
package com.inmobi.media;

public class Hd {
    public static Object a(Hd p0, com.inmobi.ads.InMobiAdRequestStatus p1, com.inmobi.ads.InMobiNative p2) {
        return null;
    }

    public static Object a(Hd p0, com.inmobi.ads.AdMetaInfo p1, com.inmobi.ads.InMobiNative p2) {
        return null;
    }

    public static Object a(Hd p0, sm p1, com.inmobi.ads.InMobiNative p2) {
        return null;
    }
}
