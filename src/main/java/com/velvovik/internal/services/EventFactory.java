package com.velvovik.internal.services;

/** Makes the analytics events of one CAS id; the remote settings turn kinds off by bit. */
public final class EventFactory {
    public final String casId;
    /** Bit n set: events of kind n are sent. */
    public volatile int enabledKinds = -1;

    public EventFactory(String casId) {
        this.casId = casId;
    }

    /** A new event of this kind, or null when the kind is turned off. */
    public TrackingEvent createEvent(int kind) {
        return (enabledKinds & (1 << kind)) != 0 ? new TrackingEvent(kind, casId) : null;
    }
}
