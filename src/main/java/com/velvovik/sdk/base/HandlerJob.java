package com.velvovik.sdk.base;

import androidx.annotation.Nullable;

import com.velvovik.internal.threads.CASHandler;

/**
 * Interface representing a deffered job that can be scheduled for data processing,
 * execute in the background, and make changes to UI elements.
 */
public interface HandlerJob extends Runnable {

    /**
     * Checks if this job is currently in the queue to be executed in the future.
     *
     * @return true if this job is in the queue, false otherwise.
     */
    boolean isActive();
    
    /**
     * Binds the job to a CASHandler.
     * The CASHandler is responsible for managing the execution of this job.
     *
     * @param handler the CASHandler to which this job should be bound.
     */
    void bind(@Nullable CASHandler handler);

    /**
     * Unbinds the job from the CASHandler and attempts to remove it from the handlers queue.
     * If the job is in the queue, it will not be executed,
     * but it may still be running if it was executed before unbinding.
     */
    void cancel();
}
