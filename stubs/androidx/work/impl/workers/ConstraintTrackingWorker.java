// Stand-in for WorkManager's constraint-tracking worker (androidx, not on Maven Central): the fields DelegatingTask kind 26 reads and sets
// (its result future f, input data, delegate g and the factory that makes it, parameters c, lock d, constraints-unmet flag e).
package androidx.work.impl.workers;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public final Context applicationContext;
    public final UUID id = UUID.randomUUID();
    public final Data inputData = new Data();
    public final ResultFuture f = new ResultFuture();
    public final Object c = new Object();
    public final Object d = new Object();
    public boolean e;
    public Worker g;
    public WorkerFactory workerFactory = new WorkerFactory();
    public Executor backgroundExecutor = Runnable::run;

    public ConstraintTrackingWorker(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static class Data {
        public final Map<String, String> values = new HashMap<>();

        public String b(String key) {
            return values.get(key);
        }
    }

    public static class ResultFuture {
        public volatile Object value;

        public void set(Object value) {
            this.value = value;
        }
    }

    public interface Worker {
        ListenableFuture<?> startWork();
    }

    // Makes the delegate from its class name: a Worker with a no-argument constructor, else none.
    public static class WorkerFactory {
        public Worker a(Context context, String className, Object parameters) {
            try {
                Object made = Class.forName(className).getDeclaredConstructor().newInstance();
                return made instanceof Worker ? (Worker) made : null;
            } catch (ReflectiveOperationException ex) {
                return null;
            }
        }
    }
}
