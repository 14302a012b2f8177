package com.velvovik.internal.services;

import java.util.ArrayList;

/** Whether the SDK has started; jobs that need it wait until then. */
public final class Startup {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean ready;

    public synchronized boolean isReady() {
        return ready;
    }

    /** Runs task now when started, else once the SDK starts. */
    public void whenReady(Runnable task) {
        synchronized (this) {
            if (!ready) {
                waiting.add(task);
                return;
            }
        }
        task.run();
    }

    public void setReady() {
        ArrayList<Runnable> tasks;
        synchronized (this) {
            if (ready) return;
            ready = true;
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : tasks) task.run();
    }
}
