/*
 * A Runnable that sends a request again through the same sender.
 */
package com.dalmeria.sdk.retry;

/**
 * Tries a request again.
 */
public final class RetryTask implements Runnable {

    public final AdViewStyle sender;
    public final RetryRequest request;

    public RetryTask(AdViewStyle sender, RetryRequest request) {
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void run() {
        // Going through send puts the request back into active and starts a new latency clock.
        sender.send(request);
    }
}
