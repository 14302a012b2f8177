package com.velvovik.adapters.google.core;

/** A Google load callback that keeps the bridge task its request registered, if any. */
public interface GoogleLoadCallback {
    GoogleRequestTask getTask();

    void setTask(GoogleRequestTask task);
}
