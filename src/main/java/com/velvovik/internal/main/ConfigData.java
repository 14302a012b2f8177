package com.velvovik.internal.main;

/**
 * The mediation settings read from the cache file, as stored, with the key of the app they are
 * for. status 1 means the cached copy is expired, 2 that it is current; lastError the last read
 * error, if any.
 */
public final class ConfigData {
    public final byte[] data;
    public final String sdkKey;
    public int status;
    public String lastError;

    public ConfigData(byte[] data, String sdkKey) {
        this.data = data;
        this.sdkKey = sdkKey;
    }
}
