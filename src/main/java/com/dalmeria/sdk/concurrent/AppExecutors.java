package com.dalmeria.sdk.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's background threads: one pool for network calls, one for loading and files.
 */
public final class AppExecutors {

    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2);
    private static final ExecutorService IO = Executors.newFixedThreadPool(2);

    private AppExecutors() {
    }

    public static ExecutorService network() {
        return NETWORK;
    }

    public static ExecutorService io() {
        return IO;
    }
}
