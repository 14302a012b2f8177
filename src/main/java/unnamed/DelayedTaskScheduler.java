/*
 * Schedules a DispatchRunnable wrapping a ScheduledTask for each posted Runnable and keeps each
 * task in scheduledTasks under its ScheduledFuture. The first postDelayed call also hands this
 * object to zzt.zzg().b, once per scheduler; when zza is later called with true, a
 * DispatchRunnable for this scheduler is sent to the executor.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements StateChangeListener {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final HashMap scheduledTasks = new HashMap();
    public boolean registered = false;

    public DelayedTaskScheduler(ScheduledExecutorService scheduler, TaskExecutor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        HashMap hashMap;
        // Holding the lock keeps the one-time registration and the map update atomic for each
        // scheduler.
        synchronized (this) {
            if (!this.registered) {
                zzt.zzg().b(this);
                this.registered = true;
            }
            // The deadline is absolute on the zzt.zzk() clock: at 10,000 ms with a 500 ms delay it
            // is 10,500.
            long deadlineMillis = zzt.zzk().currentTimeMillis() + delayMillis;
            ScheduledTask task = new ScheduledTask(this, runnable, deadlineMillis);
            ScheduledFuture schedule = this.scheduler.schedule(new DispatchRunnable(task, 4), delayMillis, timeUnit);
            hashMap = this.scheduledTasks;
            task.future = schedule;
            hashMap.put(schedule, task);
        }
    }

    @Override
    public final void zza(boolean enabled) {
        // A false value is ignored and nothing is posted.
        if (enabled) {
            Executor executor = this.executor;
            DispatchRunnable runnable = new DispatchRunnable(this, 5);
            executor.execute(runnable);
        }
    }
}
