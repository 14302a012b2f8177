package com.dalmeria.sdk.core;

/**
 * Hears that the ad server can be tried again.
 */
public interface ReadyListener {

    void onReady();
}
