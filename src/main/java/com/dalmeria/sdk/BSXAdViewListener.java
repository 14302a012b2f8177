package com.dalmeria.sdk;

/**
 * Events of a {@link BSXAdView}, all on the main thread.
 */
public interface BSXAdViewListener {

    void onAdLoaded();

    void onAdLoadError(AdError error);

    void onAdDisplayed();

    void onAdClicked();

    void onAdDisplayFailed(AdError error);
}
