// Stand-in for the Facebook bolts cancellation token.
package com.facebook.bolts;

public class CancellationToken {
    public volatile boolean cancelled;

    public boolean isCancellationRequested() {
        return cancelled;
    }
}
