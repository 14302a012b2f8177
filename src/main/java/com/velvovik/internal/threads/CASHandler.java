/*
 * Runs posted runnables inside an exception guard and can repeat delayed jobs. postJob runs a task
 * at once, posts it, or sends it as a delayed message with the delay stored in arg1. For type 0,
 * dispatchMessage passes that arg1 to runSafely, which reposts a still-active HandlerJob with the
 * same delay, so a job queued at 50 ms or more repeats until cancelled. Exceptions from tasks are
 * logged with a UI or BG tag rather than propagated.
 */
package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;
import com.velvovik.sdk.base.HandlerJob;

import kotlin.jvm.internal.Intrinsics;

public class CASHandler extends Handler {

    // Only type 0 dispatches message callbacks through runSafely.
    public final int type;

    public CASHandler(@NonNull Looper looper, int type) {
        super(looper);
        this.type = type;
        Looper.getMainLooper();
    }

    public CASHandler(@NonNull Looper looper, int type, boolean immediateLoading) {
        super(looper);
        this.type = type;
    }

    public CASHandler(@NonNull Looper looper, @Nullable Handler.Callback callback, int type) {
        super(looper, callback);
        this.type = type;
        if (type == 3) {
            Looper.getMainLooper();
        }
    }

    /**
     * Returns a cancellable handle only when the task is queued with a delay of at least 50 ms;
     * shorter delays run or post the task directly and return null.
     */
    public HandlerJob postJob(int delay, @NonNull Runnable task) {
        if (delay < 50) {
            // A delay of 0 or less on this handler's own thread runs the task inline, still
            // guarded by runSafely.
            if (delay < 1 && Intrinsics.areEqual(getLooper(), Looper.myLooper())) {
                runSafely(0, task);
            } else {
                post(task);
            }
            return null;
        }

        HandlerJob job;
        // A HandlerJob is bound to this handler and is its own handle; any other runnable gets a
        // weakly holding wrapper whose cancel removes the posted task.
        if (task instanceof HandlerJob) {
            job = (HandlerJob) task;
            job.bind(this);
        } else {
            job = new WeakRunnableTask(task, this);
        }
        Message msg = Message.obtain(this, task);
        // arg1 carries the delay to dispatchMessage, which hands it to runSafely for rescheduling.
        msg.arg1 = delay;

        // Failure to queue, as a false return or an IllegalStateException, is logged and yields
        // null.
        try {
            if (sendMessageAtTime(msg, SystemClock.uptimeMillis() + delay)) {
                return job;
            }
            Logger2.log(6, Logger2.instance,"Send job failed. See warnings for information");
        } catch (IllegalStateException e) {
            Logger2.log(6, Logger2.instance,"Send job failed " + Log.getStackTraceString(e));
        }
        return null;
    }

    public void runSafely(int delay, @NonNull Runnable task) {
        try {
            task.run();

            // Reposting happens only after a run that did not throw. Example: a bound job with
            // delay 100 runs and is requeued 100 ms later; with delay 45 postJob just posts it
            // with arg1 0, so it runs once more and stops.
            if (delay > 40 && task instanceof HandlerJob && ((HandlerJob) task).isActive()) {
                postJob(delay, task);
            }
        } catch (Throwable e) {
            Logger2.instance.logError(CASExecutors.isMainThread() ? "UI" : "BG", e);
        }
    }

    @Override
    public void dispatchMessage(@NonNull Message msg) {
        switch (type) {
            case 0:
                // For type 0, messages without a callback are dropped, and a Handler.Callback
                // given to the constructor is not consulted.
                Runnable callback = msg.getCallback();
                if (callback != null) {
                    runSafely(msg.arg1, callback);
                }
                return;
            default:
                super.dispatchMessage(msg);
        }
    }
}
