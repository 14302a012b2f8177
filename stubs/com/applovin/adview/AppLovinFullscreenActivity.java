// Stand-in for an internal class of the AppLovin SDK: only the members DelegatingTask calls, doing nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void d(AppLovinFullscreenActivity p0) {
    }
}
