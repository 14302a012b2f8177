package com.solrivia.mobile.js.modules

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/// Counter of in-flight requests:
/// - `enter()` / `leave()` atomically increment and decrement it;
/// - `awaitIdle()` suspends until it drops to zero.
class InFlightRequests {
    private val count = MutableStateFlow(0)

    fun enter() {
        count.update { it + 1 }
    }

    /**
     * An unpaired call drives the count negative, and awaitIdle keeps waiting.
     */
    fun leave() {
        count.update { it - 1 }
    }

    /**
     * Returns immediately when the count is already zero.
     */
    suspend fun awaitIdle() {
        count.first { it == 0 }
    }
}
