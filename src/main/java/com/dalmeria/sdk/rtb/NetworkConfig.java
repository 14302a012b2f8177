package com.dalmeria.sdk.rtb;

/**
 * Network settings of an ad's reports: how long a call may take.
 */
public final class NetworkConfig {

    public static final NetworkConfig DEFAULT_INSTANCE = new NetworkConfig(5000);

    public final int timeoutMillis;

    public NetworkConfig(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
