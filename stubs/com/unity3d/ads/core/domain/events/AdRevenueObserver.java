// Stand-in for an internal class of the unity3d SDK: only the members the project's code calls, doing nothing.
package com.unity3d.ads.core.domain.events;

public class AdRevenueObserver {
    public static Object a(com.unity3d.ads.core.domain.events.AdRevenueObserver p0, Throwable p1) {
        return null;
    }
}
