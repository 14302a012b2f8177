package com.velvovik.internal.mediation;

/** Whether a network's adapter is in the app. */
public enum NetworkState {
    UNKNOWN, READY, MISSING
}
