// Stand-in for the Facebook SDK's app-events key.
package com.facebook.appevents;

public class AccessTokenAppIdPair {
}
