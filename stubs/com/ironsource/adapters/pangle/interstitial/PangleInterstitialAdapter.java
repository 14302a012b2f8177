// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.adapters.pangle.interstitial;

public class PangleInterstitialAdapter {
    public static Object b(String p0, com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest p1, com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter p2) {
        return null;
    }
}
