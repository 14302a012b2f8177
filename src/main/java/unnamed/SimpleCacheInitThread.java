/*
 * Thread subclass with two modes chosen by the constructor. Kind 0 initializes a MediaCache on its
 * own named thread; kind 1 sets the running thread's priority from the PriorityThreadFactory and
 * then runs the given task.
 */
package unnamed;

import android.os.ConditionVariable;

public final class SimpleCacheInitThread extends Thread {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SimpleCacheInitThread(MediaCache owner, ConditionVariable payload) {
        super("ExoPlayer:SimpleCacheInit");
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    public SimpleCacheInitThread(PriorityThreadFactory factory, Runnable runnable, String name, Runnable task) {
        super(runnable, name);
        this.kind = 1;
        this.payload = task;
        this.owner = factory;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The condition is opened while this thread holds the cache's lock, so a waiter
                // that then synchronizes on the same cache blocks until initialize returns.
                synchronized (((MediaCache) this.owner)) {
                    ((ConditionVariable) this.payload).open();
                    MediaCache.initialize((MediaCache) this.owner);
                    MediaCache cache = (MediaCache) this.owner;
                    // Throws NullPointerException here if the cache has no evictor.
                    cache.evictor.getClass();
                }
                return;
            default:
                android.os.Process.setThreadPriority(((PriorityThreadFactory) this.owner).priority);
                ((Runnable) this.payload).run();
                return;
        }
    }
}
