package unnamed

class ScopedFlowCollector(
        @JvmField val holder: Closeable2,
        @JvmField val scope: CoroutineScope,
        @JvmField val options: Options,
        @JvmField val collector: FlowCollector,
) : FlowCollector {

    override suspend fun emit(value: Any?) {
        // Отменяем предыдущую джобу и дожидаемся её завершения перед запуском новой
        val job = holder.job as Job?
        if (job != null) {
            // Every new value replaces the running collection of the previous one.
            job.cancel(CancellationException2("Child of the scoped flow was cancelled"))
            // Joining waits until the old job has finished, so two collections never run at the
            // same time.
            job.join()
        }
        // UNDISPATCHED runs the block in the caller's thread up to its first suspension, before
        // launch returns.
        holder.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            collect(options, collector, value)
        }
    }
}
