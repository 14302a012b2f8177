package com.velvovik.internal.content;

import java.util.List;

/** The tracking of a rendered VAST ad: impression and error trackers, the click-through and the tracker that sends them. */
public final class TrackingBundle {
    public final int kind;
    public List<String> impressionTrackers;
    public String clickThrough;
    public List<String> errorTrackers;
    public Object tracker;

    public TrackingBundle(int kind) {
        this.kind = kind;
    }
}
