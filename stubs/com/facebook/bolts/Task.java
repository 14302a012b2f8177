// Stand-in for the Facebook bolts task's helpers: timeouts, cancellation and calls completing a source.
package com.facebook.bolts;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

/**
 * The shrunk-named helpers run everything at once on the calling thread; the real bolts behaviour
 * behind these names is unknown.
 */
public class Task {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a(CancellationToken token, TaskCompletionSource source, Callable callable) {
            if (token != null && token.isCancellationRequested()) {
                source.setCancelled();
                return;
            }
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setError(e);
            }
        }

        public void b(ScheduledFuture future, TaskCompletionSource source) {
            future.cancel(true);
            source.setCancelled();
        }

        public void f(TaskCompletionSource source) {
            source.setResult(null);
        }
    }
}
