// Stand-in for an internal class of the unity3d SDK: only the members the project's code calls, doing nothing.
package com.unity3d.ads.core.data.datasource;

public class AndroidUnityBootConfigDataSource {
    public static Object a(String p0, kotlin.jvm.internal.Ref.ObjectRef p1, String p2) {
        return null;
    }
}
