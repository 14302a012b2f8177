// Stand-in for an internal class of the appmetrica SDK: only the members the project's code calls, doing nothing.
package io.appmetrica.analytics.impl;

public class O0 {
    public static Object a(io.appmetrica.analytics.impl.O0 p0, String p1, String p2, io.appmetrica.analytics.plugins.PluginErrorDetails p3) {
        return null;
    }
    public static Object a(io.appmetrica.analytics.impl.O0 p0, io.appmetrica.analytics.plugins.PluginErrorDetails p1, String p2) {
        return null;
    }
}
