// Stand-in for a library's snapshot task under the name the decompiler gave it: what AsyncTaskRunnable reads to build a Snapshot.
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public class SnapshotTask {
    public interface Clock {
        long now();
    }

    public Clock clock = System::currentTimeMillis;
    public Object payload;
    public Object source;
    public final SettableFuture<Snapshot> result = SettableFuture.create();
    public Executor executor;
}
