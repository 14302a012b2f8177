// Stand-in for an internal class of the unity3d SDK: only the members the project's code calls, doing nothing.
package com.unity3d.ads.core.data.datasource;

public class AndroidAppSetIdDataSource {
    public static Object b(com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource p0, com.google.android.gms.appset.AppSetIdInfo p1) {
        return null;
    }
}
