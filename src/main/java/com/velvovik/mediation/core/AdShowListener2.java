package com.velvovik.mediation.core;

import com.velvovik.mediation.api.AdCallback;

/** A full-screen ad: shown by the network, which reports to the callback. */
public interface AdShowListener2 extends AdRevenueTarget {
    void showScreen(AdCallback callback);
}
