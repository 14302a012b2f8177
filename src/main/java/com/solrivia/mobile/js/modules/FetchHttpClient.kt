package com.solrivia.mobile.js.modules

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import kotlinx.coroutines.withTimeoutOrNull

// Bounds how long drainThenInvalidate waits for in-flight requests to settle before forcing
// shutdown.
internal const val SESSION_DRAIN_TIMEOUT_MS = 5_000L

/**
 * Best-effort drain-then-invalidate. Waits up to [SESSION_DRAIN_TIMEOUT_MS] for [awaitIdle]
 * to return, then invokes [invalidate]. Invalidation also runs when the timeout expires.
 */
internal suspend fun drainThenInvalidate(
    awaitIdle: suspend () -> Unit,
    invalidate: () -> Unit,
) {
    // The timeout result is discarded, so invalidation runs whether or not the client went idle.
    withTimeoutOrNull(SESSION_DRAIN_TIMEOUT_MS) { awaitIdle() }
    invalidate()
}

// Ktor client plugin that brackets every HTTP call with InFlightRequests.enter/leave.
internal fun trackInFlightPlugin(tracker: InFlightRequests) = createClientPlugin("SolriviaInFlightRequests") {
    trackInFlight(tracker, this)
}

// The plugin's body: every call sent through the client enters and leaves the tracker.
internal fun trackInFlight(tracker: InFlightRequests, builder: ClientPluginBuilder<Unit>) {
    builder.on(Send) { request ->
        tracker.enter()
        // The finally block keeps the in-flight count balanced when a request fails or is
        // cancelled, so awaitIdle can still return.
        try {
            proceed(request)
        } finally {
            tracker.leave()
        }
    }
}
