package com.solrivia.mobile

import com.solrivia.mobile.js.AdSessionRegistry
import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.escapeForJs
import com.solrivia.mobile.js.modules.SharedHttpClients
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService
import com.solrivia.mobile.logger.LogSource
import com.solrivia.mobile.logger.kotlinSdkEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Internal SDK class.
 * This class is not exposed in the public API and should not be used directly.
 */
internal class SolriviaMobileInternal(
    private val initialization: Initialization,
    private val paramsHolder: InitParamsHolder,
    private val javaScriptEngine: JavaScriptEngine,
    val adSessionRegistry: AdSessionRegistry? = null,
    /**
     * Telemetry service used by [logSessionEvent]. When null, [logSessionEvent]
     * is a no-op.
     */
    private val logService: LogService? = null,
    /**
     * Lazy [LogContext] producer, invoked inside the coroutine launched by
     * [logSessionEvent]. Defaults to an empty [LogContext].
     */
    internal val logContextProvider: () -> LogContext = { LogContext() }
) {
    
    // Set only by a successful init. It gates sendEvent and the early return in init.
    private var _isInitialized = false

    // Null until init runs and again after onDestroy. It is volatile because awaiting callers read
    // it from their own dispatcher while init and onDestroy write it.
    @Volatile
    private var initDeferred: CompletableDeferred<Unit>? = null

    /**
     * Maximum time [awaitInitBounded] waits for init to complete before
     * returning anyway. Defaults to [INIT_WAIT_TIMEOUT_MS].
     */
    internal var initWaitTimeoutMs: Long = INIT_WAIT_TIMEOUT_MS

    /**
     * Set once [awaitInitBounded] has waited the full [initWaitTimeoutMs]
     * without init completing. From that point on later calls return
     * immediately instead of paying the full wait again on a never-completing
     * [initDeferred]. Reset by [init].
     */
    @Volatile
    private var initWaitTimedOut = false

    /**
     * Scope for fire-and-forget work ([sendEvent], [logSessionEvent]). Runs on
     * [solriviaMain] under a supervisor job so a single failed launch doesn't
     * cancel later ones; uncaught exceptions are printed.
     */
    private val eventScope: CoroutineScope = CoroutineScope(
        solriviaMain
            + SupervisorJob()
            + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
    )

    companion object {
        /**
         * Default upper bound [awaitInitBounded] waits for init; overridable
         * via [initWaitTimeoutMs].
         */
        private const val INIT_WAIT_TIMEOUT_MS = 10_000L

        /**
         * SDK version string.
         */
        val VERSION: String
            get() = SDK_VERSION

        /**
         * Process-wide handle to the live SDK instance. Set at the start of
         * [init], cleared by [onDestroy] *only if the caller is the current
         * instance*, so a teardown of an older instance cannot clear the slot
         * of a newer one.
         */
        private var _instance: SolriviaMobileInternal? = null

        /**
         * The current SDK instance, or `null` when the SDK has not been
         * initialized (or has been torn down).
         */
        val instance: SolriviaMobileInternal?
            get() = _instance
    }

    /**
     * Waits until [init] has completed. Throws [IllegalStateException] when
     * [init] was never called, and rethrows the failure recorded by a failed
     * [init].
     */
    suspend fun awaitInit() {
        // Read the volatile field once so the null check and the await use the same deferred even
        // if onDestroy clears the field in between.
        val deferred = initDeferred
        if (deferred == null) {
            error("Acme SDK not initialized")
        }
        // This rethrows the IllegalStateException set by a failed init. If onDestroy cancelled the
        // deferred, it throws CancellationException instead.
        deferred.await()
    }

    /**
     * Init wait bounded by [initWaitTimeoutMs] (default
     * [INIT_WAIT_TIMEOUT_MS]), so a never-completing init does not block the
     * caller forever.
     *
     * The first timeout is reported as an `ad-session-init-wait-failed`
     * event and latched in [initWaitTimedOut]; later calls then return
     * immediately without waiting or re-emitting the event.
     */
    internal suspend fun awaitInitBounded() {
        val deferred = initDeferred
        if (deferred == null) {
            error("Acme SDK not initialized")
        }
        // isCompleted is also true after an exceptional completion, so the await below rethrows a
        // failed init rather than returning quietly.
        if (deferred.isCompleted) {
            // Init has already finished (successfully or not). No wait.
            deferred.await()
            return
        }
        if (initWaitTimedOut) {
            // A prior awaitInitBounded already paid the full timeout without
            // `init` completing. Return immediately rather than stacking a
            // fresh timeout on every later call — see the field doc. The
            // event was emitted on the first hit, so don't re-emit here.
            return
        }
        // The deferred yields Unit when it completes, so a null result only means the timeout
        // elapsed. A failure during the wait propagates out of the await.
        val completed = withTimeoutOrNull(initWaitTimeoutMs) {
            deferred.await()
        } != null
        if (!completed) {
            // Set the latch before logging, so calls made while the event is being launched
            // already skip the wait.
            initWaitTimedOut = true
            logSessionEvent(
                "ad-session-init-wait-failed",
                message = "init wait timed out after ${initWaitTimeoutMs}ms",
            )
        }
    }

    /**
     * Returns the bid token produced by the JS `bidTokenService` for [params],
     * or an empty string when the SDK isn't initialized or evaluation fails.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getBidToken(params: BidTokenParams): String = try {
        // Throws IllegalStateException when init was never called or failed. The catch below maps
        // that to "".
        awaitInit()
        // Escaped because the JSON lands inside a JS template literal in the script below.
        val paramsJson = DefaultJson.encodeToString(BidTokenParams.serializer(), params).escapeForJs()
        when (val result = javaScriptEngine.evaluateJavaScript("bidTokenService.get(`$paramsJson`);")) {
            is JavaScriptEngine.EvaluateSuccess -> result.result
            is JavaScriptEngine.EvaluateFailure -> ""
        }
    } catch (e: CancellationException) {
        // Rethrow so coroutine cancellation is honoured instead of being turned into an empty
        // token.
        throw e
    } catch (e: IllegalStateException) {
        ""
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }

    /**
     * Reads the flag [key] from the JS `solriviaFlagsService`, or returns null when
     * the service is missing, the SDK isn't initialized, or evaluation fails.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getFlag(key: String): String? = try {
        awaitInit()
        // JSON-encode the key so it lands in the script as a quoted JS string literal.
        val keyLiteral = DefaultJson.encodeToString(String.serializer(), key)
        // A missing service or a missing get function yields the string "null", which decodes to a
        // Kotlin null.
        when (
            val result = javaScriptEngine.evaluateJavaScript(
                "(function(){ var s = typeof solriviaFlagsService !== 'undefined' ? solriviaFlagsService : null; if (!s || typeof s.get !== 'function') return JSON.stringify(null); return JSON.stringify(s.get($keyLiteral)); })()"
            )
        ) {
            is JavaScriptEngine.EvaluateSuccess ->
                DefaultJson.decodeFromString(String.serializer().nullable, result.result)
            is JavaScriptEngine.EvaluateFailure -> null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        null
    } catch (e: Throwable) {
        // Decoding errors such as SerializationException (an IllegalArgumentException) end up here
        // and print a stack trace.
        e.printStackTrace()
        null
    }

    /** Whether the SDK has been initialized */
    val isInitialized: Boolean get() = _isInitialized

    /** The shared JavaScript engine instance */
    val sharedEngine: JavaScriptEngine get() = javaScriptEngine

    /**
     * Bridge JSON boundary version reported by the JavaScript engine.
     */
    val bridgeLevel: Int get() = javaScriptEngine.bridgeLevel()

    /** Bridge capability the engine detected from the loaded bundle. */
    val bundleBridgeCapability get() = javaScriptEngine.bundleBridgeCapability()

    /**
     * Initializes the SDK on [solriviaMain].
     *
     * Steps:
     * 1. [InitParamsHolder.setParams] — store init parameters so bid requests can read the client key.
     * 2. [Initialization.init] — runs the SDK initialization.
     * 3. Reports `sdk-init` to the JS `adService` and completes the deferred that [awaitInit] waits on.
     *
     * @param initParams SDK initialization parameters.
     * @return InitResult indicating success or failure.
     */
    suspend fun init(initParams: InitParams) = withContext(solriviaMain) {
        // The instance is registered before the already-initialized check, so calling init again
        // on this object makes it the current instance again.
        _instance = this@SolriviaMobileInternal
        // After a successful init, later calls return here without storing the new params or
        // replacing the deferred. After a failed init the flag is still false, so a retry runs
        // every step again with a fresh deferred.
        if (isInitialized) return@withContext InitResult.Success

        paramsHolder.params = initParams

        initDeferred = CompletableDeferred()
        // Reset the timeout latch so this (re-)init gets a fresh wait window.
        initWaitTimedOut = false
        val payload = Initialization.InitParams(
            initParams.key,
            paramsHolder.sdkPlugin.pluginName,
        )
        when (val result = initialization.init(payload)) {
            Initialization.Result.Success -> {
                // Set before the deferred completes, so callers resumed by awaitInit already see
                // isInitialized as true.
                _isInitialized = true
                // Pre-open the "ortb" HTTP connection pool so the first bid
                // request doesn't pay the connection setup.
                SharedHttpClients.warmUp("ortb", BuildKonfig.ORTB_URL)
                javaScriptEngine.evaluateJavaScript(
                    "adService.sendEvent(`sdk-init`, undefined, undefined, undefined, ${solriviaNowMs()})"
                )
                initDeferred?.complete(Unit)
                InitResult.Success
            }
            is Initialization.Result.Failure -> {
                // The 1 in the second argument marks a failed init. The success call passes
                // undefined there. The error text is escaped because it sits inside a template
                // literal.
                javaScriptEngine.evaluateJavaScript(
                    "adService.sendEvent(`sdk-init`, 1, `${result.error.escapeForJs()}`, undefined, ${solriviaNowMs()})"
                )
                // awaitInit callers rethrow this, and getBidToken and getFlag turn it into "" and
                // null.
                initDeferred?.completeExceptionally(IllegalStateException("Acme SDK init failed: ${result.error}"))
                InitFailure(result.error)
            }
        }
    }

    /**
     * Sends an event to the server via the JavaScript engine.
     *
     * This method is asynchronous and non-blocking. Events are sent through the shared
     * JavaScript context in a background coroutine.
     *
     * If [init] has not completed successfully, this method silently returns
     * without sending any event.
     *
     * Any exceptions thrown during event sending (other than cancellation) are caught;
     * they do not propagate to the caller.
     *
     * @param eventName The name of the event to send.
     * @param params Optional event parameters as key-value pairs. Values are sent as their string form.
     * @param source Where this event originated. Defaults to [LogSource.JS].
     */
    @Suppress("TooGenericExceptionCaught")
    fun sendEvent(eventName: String, params: Map<String, Any>? = null, source: LogSource = LogSource.JS) {
        // Events sent before a successful init are dropped, not queued.
        if (!_isInitialized) return

        // The timestamp is taken at call time, not when the launched coroutine runs.
        val eventTime = solriviaNowMs()
        val escapedEventName = eventName.escapeForJs()
        // Serialize `params` to a JSON-object string so quotes, backslashes and control
        // characters are escaped, then wrap it in a JS template literal. With no params
        // the JS literal `null` is sent.
        val paramsRawLiteral = if (params.isNullOrEmpty()) "null" else {
            // Every value is sent as its string form, for example mapOf("n" to 3, "ok" to true)
            // becomes {"n":"3","ok":"true"}.
            val jsonObj = params.mapValues { (_, v) -> JsonPrimitive(v.toString()) }
            val jsonString = JsonObject(jsonObj).toString().escapeForJs()
            "`$jsonString`"
        }
        // Fire-and-forget on the event scope rather than blocking the caller.
        eventScope.launch {
            try {
                // The arguments are passed by position: name, undefined, null, params, event time,
                // source.
                javaScriptEngine.evaluateJavaScript(
                    "adService.sendEvent(`$escapedEventName`, undefined, null, $paramsRawLiteral, $eventTime, `${source.wire}`)"
                )
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                // sendEvent should not propagate exceptions to callers.
            }
        }
    }

    /**
     * Replaces the custom props attached to every subsequent bid request.
     *
     * Pass-through to [InitParamsHolder]; calls made before [init] are dropped
     * with a console message — pass `customProps` via [InitParams] instead.
     */
    fun setCustomProps(props: Map<String, String>?) {
        val current = paramsHolder.params
        // Before `init(...)` there are no InitParams to copy, so the call is
        // dropped; log so the drop is observable rather than silent.
        if (current == null) {
            println("Acme: setCustomProps called before init(); pass customProps via InitParams instead")
            return
        }
        // The whole InitParams is replaced by a copy. Passing null clears customProps.
        paramsHolder.params = current.copy(customProps = props)
    }

    /**
     * Replaces the privacy parameters attached to every subsequent bid request.
     * Pass `null` to clear. Pass-through to [InitParamsHolder]; dropped before [init].
     */
    fun setPrivacyParams(params: PrivacyParams?) {
        val current = paramsHolder.params
        // No-op before init — see setCustomProps.
        if (current == null) {
            println("Acme: setPrivacyParams called before init(); pass privacyParams via InitParams instead")
            return
        }
        paramsHolder.params = current.copy(privacyParams = params)
    }

    /**
     * Tears down the SDK on destroy.
     */
    fun onDestroy() {
        // Cancel the init deferred so pending awaitInit callers don't hang.
        initDeferred?.cancel()
        // After this, awaitInit and awaitInitBounded throw IllegalStateException rather than
        // waiting. Callers already suspended in await get CancellationException from the cancel
        // above.
        initDeferred = null

        // Invalidate every registered ad session before the engine is closed.
        // A failure on one handle must not abort the rest of the teardown.
        adSessionRegistry?.tearDown()?.forEach { handle ->
            try {
                handle.invalidateForSdkTeardown()
            } catch (e: Throwable) {
                // Best-effort: continue with the remaining handles.
            }
        }

        try {
            // The engine is closed only after every session handle has been invalidated.
            javaScriptEngine.close()
        } catch (t: Throwable) {
            // Best-effort: a destroy path must not propagate out of onDestroy.
        }
        // Clear the process-wide instance only when this is the current
        // instance, so tearing down an older instance cannot clear the slot
        // of a newer one.
        if (_instance === this) {
            _instance = null
        }
    }

    /**
     * Emit a structured session event through [logService].
     *
     * A null [logService] is a no-op.
     *
     * The lazy [logContextProvider] and the event factory are invoked inside
     * the launched coroutine's `runCatching`, so a throw from either is
     * swallowed there instead of reaching the caller.
     */
    internal fun logSessionEvent(
        eventName: String,
        error: String? = null,
        message: String? = null,
        errorCode: Int? = 60002
    ) {
        // With no service the method returns before anything is launched.
        val service = logService ?: return
        eventScope.launch {
            // runCatching also swallows a failure from send, so logging failures never reach
            // eventScope's handler.
            runCatching {
                // provider first, helper second — a throw on either should
                // land in runCatching, not in the caller.
                val context = logContextProvider()
                val event = kotlinSdkEvent(
                    eventName,
                    error,
                    context,
                    errorCode,
                    message
                )
                service.send(event)
            }
        }
    }
}
