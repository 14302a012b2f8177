package com.velvovik.internal.services;

import com.velvovik.mediation.core.AdRevenueTarget;

/**
 * The mediation's analytics service, known only by what its callers name: DispatchRunnable2 kind
 * 16 hands it a paid ad (f); the island ImpressionTask also logs its impression events to it. No
 * file tells what it does with the ad.
 */
public class a {
    public void f(AdRevenueTarget ad) {
    }
}
