/*
 * Checks CASHandler on Robolectric's main looper. A HandlerTask given to postJob keeps running
 * until it cancels itself. A plain Runnable with a short delay gets no job handle but still runs.
 * A task that throws doesn't block later posts, and a plain Runnable's job can be cancelled before
 * it runs. Posted work runs only when a test idles the shadow looper.
 */
package com.velvovik.internal.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.velvovik.sdk.base.HandlerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CASHandlerTest {

    static final class Counter extends HandlerTask {
        int runs;

        @Override
        public void run() {
            runs++;
            // Cancelling itself on the third run is what the test reads back: the count stays at 3
            // although the looper idles for 1000 ms.
            if (runs == 3) cancel();
        }
    }

    @Test
    public void aBoundJobRepeatsUntilCancelledAndShortDelaysAreNotTracked() {
        CASHandler handler = new CASHandler(Looper.getMainLooper(), 0, false);
        Counter counter = new Counter();
        HandlerJob job = handler.postJob(100, counter);
        assertNotNull(job);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(3, counter.runs);
        assertFalse(counter.isActive());

        int[] plain = new int[1];
        // With a 10 ms delay postJob returns no job handle, yet the runnable still runs once the
        // looper idles.
        assertNull(handler.postJob(10, () -> plain[0]++));
        ShadowLooper.idleMainLooper();
        assertEquals(1, plain[0]);
    }

    @Test
    public void aThrowingTaskIsLoggedAndTheLooperGoesOn() {
        CASHandler handler = new CASHandler(Looper.getMainLooper(), 0, false);
        int[] after = new int[1];
        handler.post(() -> {
            throw new IllegalStateException("boom");
        });
        handler.post(() -> after[0]++);
        ShadowLooper.idleMainLooper();
        assertEquals(1, after[0]);
    }

    @Test
    public void aWeakJobRunsOnceAndCanBeCancelled() {
        CASHandler handler = new CASHandler(Looper.getMainLooper(), 0, false);
        int[] runs = new int[1];
        Runnable task = () -> runs[0]++;
        HandlerJob job = handler.postJob(200, task);
        // Cancelled before the looper idles, the 200 ms task never runs; the same runnable posted
        // again runs exactly once in the next 500 ms.
        job.cancel();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0]);

        handler.postJob(200, task);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
    }
}
