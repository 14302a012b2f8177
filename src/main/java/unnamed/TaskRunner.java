package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the MAX adapter's tasks one after another on the main thread, where the ads and their views
 * live, in the order they were queued.
 */
public final class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
