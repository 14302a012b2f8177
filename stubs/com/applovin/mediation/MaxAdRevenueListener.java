// Stand-in for AppLovin MAX's revenue listener: called with the ad when its impression is paid.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
