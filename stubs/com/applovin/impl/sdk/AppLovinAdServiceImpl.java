// Stand-in for an internal class of the applovin SDK: only the members the project's code calls, doing nothing.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void f(com.applovin.impl.sdk.AppLovinAdServiceImpl p0, com.applovin.sdk.AppLovinAd p1, com.applovin.sdk.AppLovinAdLoadListener p2) {
    }
    public static Object b(com.applovin.impl.sdk.AppLovinAdServiceImpl p0, com.applovin.impl.sdk.AppLovinError p1, com.applovin.sdk.AppLovinAdLoadListener p2) {
        return null;
    }
}
