package com.solrivia.mobile.js

import kotlinx.coroutines.withTimeoutOrNull
import unnamed.Bootstrap

/**
 * Coordinates the deadline-bounded wait for the bootstrap ready signal.
 *
 * [await] waits on [Bootstrap.awaitReady] wrapped in `withTimeoutOrNull(timeoutMs)`; a timeout
 * fires [onTimedOut] and latches, so later calls return false without waiting until
 * [onBootstrapArmed] or [onStarted] resets the latch. The latch is `@Volatile` because [await]
 * and the resets may run on different threads.
 */
public class ColdStartWait(
    private val timeoutMs: Long,
    private val onTimedOut: (Long) -> Unit,
) {
    @Volatile
    private var latched: Boolean = false

    /**
     * Wait up to [timeoutMs] for [bootstrap] to report ready. True = ready within the deadline;
     * false = timed out. Short-circuits to false with no wait while latched.
     */
    public suspend fun await(bootstrap: Bootstrap): Boolean {
        // While latched, no timeout runs and onTimedOut is not called again.
        if (latched) return false
        // A null result from withTimeoutOrNull counts as not ready.
        val ready = withTimeoutOrNull(timeoutMs) { bootstrap.awaitReady() } != null
        if (!ready) {
            // Stays set until onBootstrapArmed or onStarted clears it, so later awaits return
            // false immediately.
            latched = true
            onTimedOut(timeoutMs)
            return false
        }
        return true
    }

    /** Clears the latch just before a fresh [Bootstrap] is armed. */
    public fun onBootstrapArmed() {
        latched = false
    }

    /** Clears the latch when the service starts. */
    public fun onStarted() {
        latched = false
    }
}
