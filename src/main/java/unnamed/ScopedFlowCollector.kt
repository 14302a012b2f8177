/*
 * Collects each emitted value in its own job launched in scope. The job for the previous value is
 * cancelled and joined first, so at most one of these collections runs at a time, and holder keeps
 * the current job.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(
        @JvmField val holder: Closeable2,
        @JvmField val scope: CoroutineScope,
        @JvmField val options: Options,
        @JvmField val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Отменяем предыдущую джобу и дожидаемся её завершения перед запуском новой
        val job = holder.job as Job?
        if (job != null) {
            job.cancel(CancellationException("Child of the scoped flow was cancelled"))
            job.join()
        }
        // UNDISPATCHED runs the block at once on the emitting thread until its first suspension,
        // before emit returns.
        holder.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            collect(options, collector, value)
        }
    }
}
