// Stand-in for an internal class of the unity3d SDK: only the members the project's code calls, doing nothing.
package com.unity3d.ads.core.data.datasource;

public class CachedFIdDataSource {
    public static Object a(com.unity3d.ads.core.data.datasource.CachedFIdDataSource p0, Throwable p1) {
        return null;
    }
}
