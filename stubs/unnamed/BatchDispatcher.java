// Stand-in for a library's batch dispatcher that the decompiler left under the unnamed package: flush runs what was queued.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BatchDispatcher {
    public final List<Runnable> queued = new ArrayList<>();

    public static void flush(BatchDispatcher dispatcher) {
        List<Runnable> batch = new ArrayList<>(dispatcher.queued);
        dispatcher.queued.clear();
        for (Runnable runnable : batch) runnable.run();
    }
}
