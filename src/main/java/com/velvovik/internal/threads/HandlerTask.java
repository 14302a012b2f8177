/*
 * Base job whose active state is simply whether a handler is bound; cancel removes its pending
 * posts and unbinds, which stops runSafely from requeuing it.
 */
package com.velvovik.internal.threads;

import com.velvovik.sdk.base.HandlerJob;

public abstract class HandlerTask implements HandlerJob {

    public CASHandler handler;

    @Override
    public final void cancel() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        handler = null;
    }

    @Override
    public final void bind(CASHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isActive() {
        return handler != null;
    }
}
