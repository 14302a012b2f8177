// Stand-in for an internal class of the google SDK: only the members the project's code calls, doing nothing.
package com.google.firebase.remoteconfig.internal;

public class ConfigGetParameterHandler {
    public static Object a(com.google.android.gms.common.util.BiConsumer p0, String p1, com.google.firebase.remoteconfig.internal.ConfigContainer p2) {
        return null;
    }
}
