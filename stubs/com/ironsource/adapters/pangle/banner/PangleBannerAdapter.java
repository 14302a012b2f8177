// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.adapters.pangle.banner;

public class PangleBannerAdapter {
    public static Object a(String p0, com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest p1, com.ironsource.adapters.pangle.banner.PangleBannerListener p2) {
        return null;
    }
}
