package com.dalmeria.sdk;

/**
 * Events of a full-screen ad, all on the main thread; only rewarded ads call
 * {@link #onAdRewarded}.
 */
public interface RewardAdListener extends AdListener {

    void onAdRewarded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdDisplayFailed(AdError error);
}
