package com.velvovik.sdk.base;

/** One queued event of a full-screen ad: the job to run, and the event after it. */
public final class EventNode {
    public Runnable task;
    public EventNode next;

    public EventNode(Runnable task) {
        this.task = task;
    }
}
