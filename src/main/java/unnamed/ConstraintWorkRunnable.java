/*
 * Runs one of two actions on a delayed work handler: mode 0 stops its work, and any other mode
 * starts it once its constraints are met. Starting is guarded by the handler's state field and
 * asks the dispatcher's processor to start the work with the handler's start token. On success it
 * arms a per-work timer on the main handler and registers the handler as that timer's listener.
 */
package unnamed;

import android.os.Handler;

public final class ConstraintWorkRunnable implements Runnable {
    public final int mode;
    public final DelayedWorkHandler work;

    public ConstraintWorkRunnable(DelayedWorkHandler worker, int mode) {
        this.mode = mode;
        this.work = worker;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DelayedWorkHandler.stopWork(this.work);
                return;
            default: {
                DelayedWorkHandler worker = this.work;
                // Only state 0 may start work. Moving to 1 turns any repeated call into a logged
                // no-op.
                if (worker.state != 0) {
                    WorkLogger.get().debug(DelayedWorkHandler.TAG, "Already started work for " + worker.workId);
                    return;
                }
                worker.state = 1;
                WorkLogger.get().debug(DelayedWorkHandler.TAG, "onAllConstraintsMet for " + worker.workId);
                // If the processor refuses to start, the handler cleans up and no timer is armed.
                if (!worker.dispatcher.processor.startWork(worker.startToken, null)) {
                    worker.cleanUp();
                    return;
                }
                WorkTimer tracker = worker.dispatcher.workTimer;
                WorkId id = worker.workId;
                // Under the tracker's lock, any earlier timer for this id is cancelled before the
                // new runnable and its listener are stored.
                synchronized (tracker.lock) {
                    WorkLogger.get().debug(WorkTimer.TAG, "Starting timer for " + id);
                    tracker.cancelTimer(id);
                    TimerRunnable runnable = new TimerRunnable(tracker, id);
                    tracker.timers.put(id, runnable);
                    tracker.listeners.put(id, worker);
                    // The timer fires after ten minutes.
                    ((Handler) tracker.executor.mainHandler).postDelayed(runnable, 600000L);
                }
                return;
            }
        }
    }
}
