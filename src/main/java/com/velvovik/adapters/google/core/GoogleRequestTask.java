package com.velvovik.adapters.google.core;

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;

import unnamed.AdSize2;

/**
 * A request of the mediation's "Core" unit sent through AdMob: CASBridge finds it by its code in
 * the request's extras and keeps here the ad it served.
 */
public final class GoogleRequestTask {
    public final int code;
    public final int format;
    public final AdSize2 adSize;
    public GoogleAdWrapper wrapper;

    public GoogleRequestTask(int code, int format, AdSize2 adSize) {
        this.code = code;
        this.format = format;
        this.adSize = adSize;
    }
}
