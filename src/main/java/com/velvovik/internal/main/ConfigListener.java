package com.velvovik.internal.main;

/** A service that reads its part of the settings once they are loaded. */
public interface ConfigListener {
    void readConfig(Configuration config);
}
