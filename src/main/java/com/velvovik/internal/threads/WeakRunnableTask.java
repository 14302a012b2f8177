/*
 * Wraps a runnable through a weak reference so the wrapper does not keep it alive. run executes
 * the task once if it is still reachable, then clears the reference and handler; isActive needs
 * both plus a live referent, and cancel removes the task's pending posts from the bound handler.
 */
package com.velvovik.internal.threads;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.velvovik.internal.mediation.MultiTaskHolder;
import com.velvovik.sdk.base.HandlerJob;

import java.lang.ref.WeakReference;

public final class WeakRunnableTask implements HandlerJob {

    @NonNull
    public final MultiTaskHolder runnableRef;
    public CASHandler handler;

    public WeakRunnableTask(@NonNull Runnable task, @NonNull CASHandler handler) {
        this.handler = handler;
        runnableRef = new MultiTaskHolder(new WeakReference<>(task), 2);
    }

    @Override
    public void cancel() {
        WeakReference reference = (WeakReference) runnableRef.target;
        Runnable task = reference != null ? (Runnable)reference.get() : null;
        if (task != null) {
            Handler h = handler;
            if (h != null) {
                h.removeCallbacks(task);
            }
            // The reference is cleared only when the task was still reachable; the handler is
            // unbound in every case.
            runnableRef.target = null;
        }
        handler = null;
    }

    @Override
    public void bind(CASHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        WeakReference reference = (WeakReference) runnableRef.target;
        Runnable task = reference != null ? (Runnable)reference.get() : null;
        if (task != null) {
            task.run();
        }
        // Cleared even when the task was already collected, so isActive reports false after any
        // run.
        runnableRef.target = null;
        handler = null;
    }

    @Override
    public boolean isActive() {
        WeakReference reference = (WeakReference) runnableRef.target;
        return reference != null && reference.get() != null && handler != null;
    }
}
