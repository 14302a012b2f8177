// Stand-in for AppLovin MAX's loaded ad: its format, size, ad unit, the network that served it and
// the revenue of its impression.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();

    AppLovinSdkUtils.Size getSize();

    String getAdUnitId();

    String getNetworkName();

    String getCreativeId();

    /** The impression's revenue in the currency's units (not per mille). */
    double getRevenue();

    /** "exact", "estimated", "publisher_defined" or "undefined". */
    String getRevenuePrecision();
}
