// Stand-in for an internal revenue tracker (not yet in the build); it keeps the last ad.
package com.velvovik.internal.services;

import com.velvovik.mediation.core.AdRevenueTarget;

public class a {
    public AdRevenueTarget last;

    public void f(AdRevenueTarget ad) {
        last = ad;
    }
}
