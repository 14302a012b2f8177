/*
 * Declares two time-based hooks: one takes a CancellableContinuation, the other a Runnable and a
 * context and returns a DisposableHandle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface TimedTaskHandler {
    void dispatch(long timeMillis, CancellableContinuation continuation);

    DisposableHandle createSession(long timeMillis, Runnable task, CoroutineContext ioScope);
}
