// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.adapters.pangle.rewarded;

public class PangleRewardedAdapter {
    public static Object a(String p0, com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest p1, com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter p2) {
        return null;
    }
}
