package com.dalmeria.sdk.launch;

/**
 * Whether a link was opened outside the SDK, and why not.
 */
public final class LaunchResult {

    public final boolean success;
    public final String error;

    public LaunchResult(boolean success, String error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }
}
