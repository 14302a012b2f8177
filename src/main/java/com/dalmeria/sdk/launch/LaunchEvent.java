package com.dalmeria.sdk.launch;

/**
 * A link the landing page handed on: its url, the title bar mode, where it came from and the
 * result.
 */
public final class LaunchEvent {

    public final String url;
    public final int barMode;
    public final int source;
    public final LaunchResult result;
    public final boolean userInitiated;

    public LaunchEvent(String url, int barMode, int source, LaunchResult result, boolean userInitiated) {
        this.url = url;
        this.barMode = barMode;
        this.source = source;
        this.result = result;
        this.userInitiated = userInitiated;
    }
}
