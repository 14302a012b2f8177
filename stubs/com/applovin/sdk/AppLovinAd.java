// Stand-in for the AppLovin SDK's ad.
package com.applovin.sdk;

public interface AppLovinAd {
    /** The zone the ad was served for. */
    default String getZoneId() {
        return "";
    }
}
