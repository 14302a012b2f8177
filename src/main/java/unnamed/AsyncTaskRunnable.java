/*
 * Runnable with two modes chosen by type. Type 0 builds a Snapshot from the task's clock time,
 * payload and source and stores it in the task's result. Any other type posts a new type-0
 * runnable for the same task to the task's executor, so the snapshot is taken there.
 */
package unnamed;

public final class AsyncTaskRunnable implements Runnable {
    public final int type;
    public final SnapshotTask task;

    public AsyncTaskRunnable(SnapshotTask task, int type) {
        super();
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                SnapshotTask task = this.task;
                Snapshot snapshot = new Snapshot(task.clock.now(), task.payload, task.source);
                task.result.set(snapshot);
                return;
            }
            default: {
                SnapshotTask task = this.task;
                AsyncTaskRunnable next = new AsyncTaskRunnable(task, 0);
                task.executor.execute(next);
            }
        }
    }
}
