/*
 * Creates pool threads named CASHandler-1, CASHandler-2 and so on, in the security manager's
 * thread group or else the constructing thread's group, each forced to be non-daemon and to run at
 * minimum priority.
 */
package com.velvovik.internal.threads;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;


public final class CASHandlerFactory implements ThreadFactory {
    public final ThreadGroup group;
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    public CASHandlerFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        group = securityManager != null ?
                securityManager.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable task) {
        String name = "CASHandler-" + threadCounter.incrementAndGet();
        Thread t = new Thread(group, task, name);
        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset explicitly.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.MIN_PRIORITY) {
            t.setPriority(Thread.MIN_PRIORITY);
        }
        return t;
    }
}
