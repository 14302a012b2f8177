package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.ExceptionFactory;

/**
 * Builds an {@link AdEvent}: the event copies the fields, then the builder is sealed.
 */
public final class EventBuilder extends ExceptionFactory {

    public int action;
    public AdRequest2 request;
    public long time;
    public boolean sealed;

    /** Called after each change: a sealed builder takes none. */
    public void touch() {
        if (sealed) {
            throw new IllegalStateException("EventBuilder already used");
        }
    }

    public void seal() {
        sealed = true;
    }
}
