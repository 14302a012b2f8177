package com.velvovik.sdk.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velvovik.internal.services.Logger2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;
import com.velvovik.internal.threads.CASHandler;
import com.velvovik.internal.threads.CASHandlerFactory;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public abstract class CASExecutors {

    /**
     * Handler for the main thread Android UI.
     * Used to perform all actions with Activity and UI.
     */
    @NonNull
    public static final CASHandler mainHandler;

    /**
     * Handler for the background thread CAS.
     * Used when actions on the main thread are not needed.
     */
    @NonNull
    public static final CASHandler backgroundHandler;

    /**
     * Background thread pool executor for IO load up to 6 threads.
     * Core threads can time out and terminate afterwards.
     * IO threads has lower priority than the main Android`s UI thread.
     */
    @NonNull
    public static final ThreadPoolExecutor pool;

    static {
        HandlerThread thread = new HandlerThread("CASHandler");

        mainHandler = new CASHandler(Looper.getMainLooper(), 0, false);
        // Core and maximum are both 6 and the queue holds 10, so with 6 busy threads and 10 queued
        // the next job is rejected. Idle threads exit after 15 s.
        pool = new ThreadPoolExecutor(6, 6, 15, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10), new CASHandlerFactory());
        pool.allowCoreThreadTimeOut(true);

        thread.start();
        // The thread must be started first; getLooper waits for its looper and returns null for a
        // thread that is not alive.
        backgroundHandler = new CASHandler(thread.getLooper(), 0, false);
    }

    /**
     * Determines whether the current thread is running on the main Android UI thread.
     *
     * @return {@code true} if the current thread is the main thread, {@code false} otherwise.
     */
    public static boolean isMainThread() {
        return Intrinsics.areEqual(mainHandler.getLooper(), Looper.myLooper());
    }

    /**
     * Runs the given [job] on the main Android UI thread immediately.
     *
     * @param job the job to run on the main UI thread.
     */
    public static void runOnMain(@NonNull Runnable job) {
        if (isMainThread()) {
            // Already on main: runs at once, with exceptions logged rather than thrown.
            mainHandler.runSafely(0, job);
        } else {
            mainHandler.post(job);
        }
    }

    /**
     * Executes the given [job] on the IO executor.
     * If the IO executor is full, the job will be executed on a background thread.
     *
     * @param job the job to execute.
     */
    public static void executeIO(@NonNull Runnable job) {
        try {
            pool.execute(job);
        } catch (Throwable e) {
            // The job is rejected when the pool is full or shut down. It still runs, but
            // serialized on the single background looper.
            d.I(e, new StringBuilder("Migrate to Internal from IO thread with error "), Logger2.instance, 5);
            backgroundHandler.post(job);
        }
    }

    /**
     * Runs a [job] on a background thread.
     *
     * @param job The background execution task.
     */
    public static void runOnBackground(@NonNull Runnable job) {
        if (Intrinsics.areEqual(backgroundHandler.getLooper(), Looper.myLooper())) {
            backgroundHandler.runSafely(0, job);
        } else {
            backgroundHandler.post(job);
        }
    }

    /**
     * Executes the callable job on the background thread with an optional
     * timeout in milliseconds.
     *
     * @param timeoutMillis the maximum time to wait in milliseconds.
     *                      If set to 0 or a negative value, the operation will wait indefinitely until completion.
     * @param job the callable job to be executed.
     * @return the result of the job execution.
     */
    public static Object callOnBackground(long timeoutMillis, @NonNull Callable<?> job) {
        try {
            Handler handler = backgroundHandler;
            if (Intrinsics.areEqual(handler.getLooper(), Looper.myLooper())) {
                // Runs inline here, because waiting on a task posted to this same looper would
                // block the thread that must run it.
                return job.call();
            } else {
                FutureTask<Object> task = new FutureTask<>((Callable<Object>) job);
                // Posted plainly; the FutureTask captures the job's exceptions itself.
                handler.post(task);
                // A timeout of 0 or below waits without limit. On timeout the posted task is not
                // removed and may still run later.
                if (timeoutMillis <= 0) {
                    return task.get();
                } else {
                    return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
                }
            }
        } catch (Throwable e) {
            // Checked exceptions, such as TimeoutException or ExecutionException wrapping the
            // job's failure, reach the caller undeclared.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The return type lets
        // callers write throw.
        throw (T) thrown;
    }
}
