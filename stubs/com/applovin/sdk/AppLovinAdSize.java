// Stand-in for the AppLovin SDK's ad view sizes, in dp.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER", 320, 50);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize("LEADER", 728, 90);
    public static final AppLovinAdSize MREC = new AppLovinAdSize("MREC", 300, 250);
    public final String label;
    public final int width;
    public final int height;

    private AppLovinAdSize(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
