// Stand-in for Google Mobile Ads' ad formats, as signals are asked for them.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, APP_OPEN
}
