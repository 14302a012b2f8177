// Stand-in for the Google adapter's wrapped ad (missing with the Google adapter's issue): the ad.
package com.velvovik.adapters.google.wrapper;

import com.velvovik.mediation.core.AdRevenueTarget;

public class GoogleAdWrapper {
    public AdRevenueTarget ad;
}
