// Stand-in for AppLovin MAX's loaded ad: its format, size, ad unit, the network that served it and
// the revenue of its impression, and a native ad's assets.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();

    AppLovinSdkUtils.Size getSize();

    String getAdUnitId();

    String getNetworkName();

    /** The assets of a native ad; null for other formats. */
    com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd();

    String getCreativeId();

    /** The impression's revenue in the currency's units (not per mille). */
    double getRevenue();

    /** "exact", "estimated", "publisher_defined" or "undefined". */
    String getRevenuePrecision();
}
