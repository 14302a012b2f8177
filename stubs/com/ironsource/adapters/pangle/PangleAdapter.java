// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.adapters.pangle;

public class PangleAdapter {
    public static Object a(android.content.Context p0, com.bytedance.sdk.openadsdk.api.init.PAGConfig p1, com.ironsource.adapters.pangle.PangleAdapter p2) {
        return null;
    }
}
