package com.velvovik.mediation.core;

/** An interstitial request. */
public interface InterstitialCallback extends AdRequestSource {
    /** The network loaded the full-screen ad listener; it is delivered to the request. */
    void onSessionEvent(AdShowListener2 listener);
}
