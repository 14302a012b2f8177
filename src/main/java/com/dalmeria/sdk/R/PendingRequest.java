package com.dalmeria.sdk.R;

import com.dalmeria.sdk.rtb.AdEvent;
import com.dalmeria.sdk.rtb.AdRequest2;

/**
 * An event on its way to the ad server: how often it was sent, when last, and since when it
 * waits.
 */
public final class PendingRequest {

    public final AdRequest2 request;
    public final AdEvent event;
    public final long queuedAt;
    public int attempts;
    public long sentAt;

    public PendingRequest(AdRequest2 request, AdEvent event, long queuedAt) {
        this.request = request;
        this.event = event;
        this.queuedAt = queuedAt;
        this.sentAt = queuedAt;
    }
}
