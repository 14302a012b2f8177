package com.solrivia.mobile.js.modules

import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.js.errorPayload
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Suspend wrapper that catches non-cancellation throwables thrown by [block], turns their
 * message into an error payload and forwards it to [onPayload]. Cancellation propagates so the
 * surrounding scope can shut down cleanly.
 *
 * If the JS-bound [onPayload] callback itself throws, the secondary failure is swallowed so it
 * does not reach the scope's [CoroutineExceptionHandler].
 */
internal suspend fun bridgeGuard(
    onPayload: suspend (String) -> Unit,
    block: suspend () -> Unit,
) {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation cooperative, so a cancelled job stops instead of reporting
        // itself to JS as an error.
        throw e
    } catch (e: Throwable) {
        // A null message falls back to the class's simple name, and "unknown" covers classes
        // without one, such as anonymous classes.
        val message = e.message ?: e::class.simpleName ?: "unknown"
        // A JS-bound callback that fails here is swallowed below rather than becoming a second
        // crash.
        try {
            onPayload(errorPayload(message))
        } catch (@Suppress("SwallowedException") failure: CancellationException) {
            // Rethrow CancellationException as it's part of coroutine lifecycle
            throw failure
        } catch (@Suppress("SwallowedException") failure: Throwable) {
            // Swallow any other exception from JS-bound onPayload to prevent a secondary failure
            // from being propagated to the CoroutineExceptionHandler
        }
    }
}

/**
 * Launches [block] in [scope], routing any throwable through [onPayload] as an error payload
 * so JS callers always get a settle.
 */
internal fun bridgeLaunch(
    scope: CoroutineScope,
    onPayload: suspend (String) -> Unit,
    block: suspend () -> Unit,
): Job = scope.launch {
    // Failures in block settle the JS call through onPayload instead of reaching the scope's
    // exception handler.
    bridgeGuard(onPayload, block)
}

/**
 * Builds a [CoroutineExceptionHandler] for a per-module [CoroutineScope] that reports any
 * uncaught exception as a bridge-module crash tagged with the [module] name.
 */
internal fun bridgeModuleCrashHandler(module: String): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, exception -> reportBridgeModuleCrash(module, exception) }

internal fun reportBridgeModuleCrash(
    module: String,
    e: Throwable,
    errorCode: Int? = 60002,
) {
    // With no instance available, the crash is dropped without being logged.
    SolriviaMobileInternal.instance?.logSessionEvent(
        "bridge-module-crash",
        e.message ?: e::class.simpleName,
        module,
        errorCode,
    )
}
