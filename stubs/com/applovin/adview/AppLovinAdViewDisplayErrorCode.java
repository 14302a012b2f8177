// Stand-in for the AppLovin SDK's ad view display errors.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
