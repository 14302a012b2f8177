// Stand-in for an internal class of the AppLovin SDK: only the members DelegatingTask calls, doing nothing.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static void e(AppLovinNativeAdImpl p0) {
    }
}
