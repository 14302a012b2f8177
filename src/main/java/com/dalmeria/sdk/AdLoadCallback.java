package com.dalmeria.sdk;

/**
 * Result of loading a full-screen ad.
 */
public interface AdLoadCallback {

    void onAdLoaded(Ad ad);

    void onAdLoadError(AdError error);
}
