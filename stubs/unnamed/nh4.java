// Stand-in for Room's query runner (decompiler name nh4): runs the query job and returns its result.
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class nh4 {
    private nh4() {
    }

    public static Object v(Object database, CancellationSignal signal, Callable<?> job) throws Exception {
        return job.call();
    }
}
