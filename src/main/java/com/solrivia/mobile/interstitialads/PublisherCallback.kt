package com.solrivia.mobile.interstitialads

import java.util.concurrent.CancellationException

// Runs a publisher callback; a throw is logged and re-thrown on the main thread.
fun notifyPublisher(
    label: String, log: (phase: String, detail: String) -> Unit, block: () -> Unit
) {
    try { block() }
    catch (e: CancellationException) { throw e } // keep cancellation propagating
    catch (e: Throwable) {
        // Logged first; the rethrow is posted, so this call returns normally.
        log("publisher-callback-threw", "$label: ${e.message}")
        rethrowToHost(e)
    }
}
