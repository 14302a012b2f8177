package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Ready signal of one engine start: armed when the start begins, marked when the bundle runs. */
class Bootstrap {
    private val ready = CompletableDeferred<Unit>()

    fun markReady() {
        ready.complete(Unit)
    }

    suspend fun awaitReady() {
        ready.await()
    }
}
