// Stand-in for the AppLovin SDK's settings: the user identifier sent with rewarded ads.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    static final AppLovinSdkSettings INSTANCE = new AppLovinSdkSettings();
    private volatile String userIdentifier;

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }
}
