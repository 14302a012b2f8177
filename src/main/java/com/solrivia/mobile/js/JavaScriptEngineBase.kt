package com.solrivia.mobile.js

import com.solrivia.mobile.BuildKonfig
import com.solrivia.mobile.SyncLock
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService
import com.solrivia.mobile.logger.kotlinSdkEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

abstract class JavaScriptEngineBase(
    private val javaScriptModules: JavaScriptModules,
    internal val jsBundleSource: JSBundleSource,
    private val logService: LogService,
    private val logContextProvider: () -> LogContext = { LogContext() },
    val localBundle: Boolean = BuildKonfig.JS_ENV == "local",
) : JavaScriptEngine {

    constructor(
        javaScriptModules: JavaScriptModules,
        jsBundleSource: JSBundleSource,
        logService: LogService,
        logContextProvider: () -> LogContext,
    ) : this(javaScriptModules, jsBundleSource, logService, logContextProvider, BuildKonfig.JS_ENV == "local")

    // SupervisorJob keeps one failing child, such as a log send, from cancelling the frame
    // consumer or the pump that share this scope.
    private val coroutineScope = CoroutineScope(
        Dispatchers.Default + CoroutineName("SolriviaJsEngineBase") + SupervisorJob()
    )

    // Unlimited channel, so onBridgeCallFrame never has to wait for the consumer.
    private val bridgeFrameChannel = Channel<String>(Channel.UNLIMITED)
    private var bridgePumpJob: Job? = null
    internal var bridgePumpActive = false
    internal val pumpLock = SyncLock()

    open val bridgeRetryDelayMs: Long = 1000

    /**
     * The bridge level this engine established. Starts at v1 until the level is decided.
     */
    @Volatile
    private var establishedBridgeLevel: Int = 1

    /**
     * The `jsBridgeLevel` the currently loaded bundle was built against. Set by the subclass via
     * [setBundleBridgeCapability]; v1 until then.
     */
    @Volatile
    private var loadedBundleBridgeCapability: Int = 1

    // Kotlin runs initializers in textual order, so this block must stay below coroutineScope and
    // bridgeFrameChannel, which the consumer uses.
    init {
        startFrameConsumer()
    }

    fun logCritical(eventName: String, error: String?) {
        // Fire-and-forget: once close() has cancelled the scope, later log calls are dropped.
        coroutineScope.launch {
            logService.send(
                kotlinSdkEvent(
                    eventName,
                    error,
                    logContextProvider(),
                    60002
                )
            )
        }
    }

    fun logEngineInfo(eventName: String, message: String?) {
        coroutineScope.launch {
            logService.send(
                kotlinSdkEvent(
                    eventName,
                    null,
                    logContextProvider(),
                    message = message
                )
            )
        }
    }

    /**
     * Decodes the bundle info JSON; falls back to an empty [JSBundleSource.Info] when it can't be read.
     */
    fun getInfo(infoJson: String): JSBundleSource.Info =
        try {
            DefaultJson.decodeFromString<JSBundleSource.Info>(infoJson)
        } catch (error: Throwable) {
            logCritical("engine-base-get-info-failed", error.message)
            JSBundleSource.Info()
        }

    // region Bundle status

    fun getBundleStatus(statusJson: String?): JavaScriptEngine.Status? {
        // A null input, an undecodable input and the JSON literal null all yield null.
        return if (statusJson != null) {
            try {
                DefaultJson.decodeFromString<JavaScriptEngine.Status?>(statusJson)
            } catch (error: Throwable) {
                logCritical("engine-base-bundle-status-failed", error.message)
                null
            }
        } else {
            null
        }
    }

    // endregion

    // region Engine

    open suspend fun bootstrapEvaluate(script: String): JavaScriptEngine.EvaluateResult =
        evaluateJavaScript(script)

    override fun bridgeLevel(): Int = establishedBridgeLevel

    /**
     * The `jsBridgeLevel` the currently loaded bundle was built against, as discovered on the
     * last load (see [loadedBundleBridgeCapability]).
     */
    override fun bundleBridgeCapability(): Int = loadedBundleBridgeCapability

    fun setBridgeLevel(level: Int) {
        establishedBridgeLevel = level
    }

    /**
     * Record the `jsBridgeLevel` the just-loaded bundle was built against.
     */
    fun setBundleBridgeCapability(level: Int) {
        loadedBundleBridgeCapability = level
    }

    override fun close() {
        // The channel is closed first so the frame consumer's for-loop ends. Each step is wrapped
        // separately so one failure does not skip the rest.
        runCatching { bridgeFrameChannel.close() }.onFailure { it.printStackTrace() }
        runCatching { javaScriptModules.close() }.onFailure { it.printStackTrace() }
        runCatching { jsBundleSource.close() }.onFailure { it.printStackTrace() }
        runCatching { coroutineScope.cancel() }.onFailure { it.printStackTrace() }
    }

    suspend fun stopBridgePump() {
        // The job is taken and cleared under the lock, but cancel and join run outside it. The
        // finishing pump takes pumpLock itself to clear bridgePumpActive, so joining while holding
        // the lock would leave both sides waiting on each other.
        pumpLock.withLock {
            bridgePumpJob.also { bridgePumpJob = null }
        }?.apply {
            cancel()
            join()
            // A pump cancelled before it started never clears the flag itself, so it is cleared
            // here unless a new pump has been launched meanwhile.
            pumpLock.withLock { if (bridgePumpJob == null) bridgePumpActive = false }
        }
    }

    // endregion

    // region Bundle resolution

    abstract suspend fun mainScriptFallback(): Pair<String, JSBundleSource.Info>?

    suspend fun loadMainScript(currentVersion: String): Pair<String, JSBundleSource.Info>? {
        val fetchJsBundleResult = jsBundleSource.load(currentVersion)
        // Any non-Success result, not only a failure, falls back to mainScriptFallback().
        return if (fetchJsBundleResult is JSBundleSource.Result.Success) {
            fetchJsBundleResult.bundle to fetchJsBundleResult.info
        } else {
            mainScriptFallback()
        }
    }

    suspend fun getBundleFromCache(): Pair<String, JSBundleSource.Info>? {
        val bundle = jsBundleSource.getBundleFromCache()
        val info = jsBundleSource.getInfoFromCache()
        // A cached bundle is only usable with its info; either one missing means no cache hit.
        return if (bundle != null && info != null) bundle to info else null
    }

    fun saveBundleToCache(bundle: String, info: JSBundleSource.Info) {
        jsBundleSource.saveBundleToCache(bundle, info)
    }

    // endregion

    // region Bridge

    /**
     * Delivers a call result to JS. Defaults to the v1 eval path.
     */
    open suspend fun sendBridgeResult(messageId: Long, payloadJson: String) {
        sendBridgeResultV1(messageId, payloadJson)
    }

    /**
     * v1 delivery only — an eval of the v1 call-result script into the engine.
     */
    private suspend fun sendBridgeResultV1(messageId: Long, payloadJson: String) {
        evaluateJavaScript(
            BridgeProtocol.callResultScriptV1(
                messageId,
                payloadJson
            )
        )
    }

    /**
     * Posts a v2 result frame through [post]; if that fails, logs it and delivers the result over v1.
     */
    suspend fun sendFrameOrFallBackToV1(messageId: Long, payloadJson: String, post: (String) -> Unit) {
        try {
            post(BridgeProtocol.resultFrameV2(messageId, payloadJson))
        } catch (error: Throwable) {
            logCritical("engine-bridge-port-send-failed", error.message)
            sendBridgeResultV1(messageId, payloadJson)
        }
    }

    /**
     * Enqueues a TS→native call frame for the frame consumer. Non-suspend; the channel is
     * unlimited, so this never waits on the consumer.
     */
    fun onBridgeCallFrame(frameJson: String) {
        bridgeFrameChannel.trySend(frameJson)
    }

    /** Consumes the TS→native call frames queued by [onBridgeCallFrame]. */
    private fun startFrameConsumer() = coroutineScope.launch {
        // Ends when close() closes the channel; frames still buffered are read before the loop
        // exits.
        for (frame in bridgeFrameChannel) {
            try {
                // Frames that parse to null are skipped without logging.
                val parsed = BridgeProtocol.parseCallFrame(frame) ?: continue
                dispatchCall(
                    messageId = parsed.id,
                    method = parsed.method,
                    props = parsed.props,
                    sendResult = { id, resultJson -> sendBridgeResult(id, resultJson) },
                    pushEvaluate = { evaluateJavaScript(it) },
                )
            } catch (cause: CancellationException) {
                // Rethrown so cancellation stops the consumer instead of being logged as a bad
                // frame.
                throw cause
            } catch (cause: Throwable) {
                logCritical("engine-base-read-bridge-failed", "port frame: ${cause.message}\n\nframe: $frame")
            }
        }
    }

    /** Hands a call to the modules; its result goes back through [sendResult] when it carries an id. */
    private suspend fun dispatchCall(
        messageId: Long?,
        method: String?,
        props: JsonElement?,
        sendResult: suspend (Long, String) -> Unit,
        pushEvaluate: suspend (String) -> Unit,
    ) {
        // A call without an id gets no reply; its result is dropped.
        javaScriptModules.callMethod(method, props, { result ->
            if (messageId != null) sendResult(messageId, result)
        }, pushEvaluate)
    }

    /**
     * Drain TS→native calls via the `javaScriptEngineBridge.pullMessages()` eval, dispatch them,
     * and loop with exponential backoff on transport failure. Returns true when the pump gave up
     * after too many failed pulls.
     */
    internal suspend fun pumpLoop(): Boolean {
        var failures = 0
        var running = true
        var retryMs = 0L
        // These wrappers check running, so results from calls that complete after the pump has
        // stopped are no longer delivered.
        val sendResult: suspend (Long, String) -> Unit = { id, result ->
            if (running) sendBridgeResult(id, result)
        }
        val evaluateResult: suspend (String) -> Unit = { script ->
            if (running) evaluateJavaScript(script)
        }
        while (coroutineScope.isActive) {
            var messagesJsonForLog: String? = null
            try {
                val messagesJson = when (val evaluated = evaluateJavaScript("javaScriptEngineBridge.pullMessages();")) {
                    is JavaScriptEngine.EvaluateFailure -> {
                        failures++
                        if (failures == 1) logCritical("engine-base-read-bridge-failed", "pullMessages failed: ${evaluated.error}")
                        // With the default 1000 ms, failures 1–5 wait 1000, 2000, 4000, 8000 and
                        // 16000 ms. The sixth consecutive failure returns true without waiting.
                        if (failures > MAX_CONSECUTIVE_PULL_FAILURES) {
                            logCritical("engine-base-read-bridge-failed", "pump stopped after $failures failed pulls: ${evaluated.error}")
                            running = false
                            return true
                        }
                        retryMs = kotlin.math.max(retryMs * 2, bridgeRetryDelayMs)
                        delay(retryMs)
                        continue
                    }
                    is JavaScriptEngine.EvaluateSuccess -> evaluated.result
                }
                // Any successful pull resets both the failure count and the backoff.
                failures = 0
                retryMs = 0
                messagesJsonForLog = messagesJson
                // This is a deliberate stop, not a give-up: returning false means
                // onBridgePumpGaveUp is not called.
                if (messagesJson == "[object Promise]") {
                    logCritical("engine-base-bridge-non-json", "promise-return unsupported: $messagesJson")
                    running = false
                    return false
                }
                // Only a JSON array is a real pull; anything else is logged and retried after a delay.
                if (messagesJson == null || !messagesJson.startsWith("[")) {
                    logCritical("engine-base-bridge-non-json", messagesJson)
                    delay(bridgeRetryDelayMs)
                    continue
                }
                val callsJson = DefaultJson.parseToJsonElement(messagesJson).jsonArray
                for (call in callsJson) {
                    try {
                        // A non-object element throws here. It is logged and the rest of the batch
                        // is still dispatched.
                        val data = call.jsonObject
                        // A missing or non-numeric id becomes null, so the call runs but its
                        // result is not sent back.
                        val messageId = data["id"]?.jsonPrimitive?.longOrNull
                        // An explicit JSON null method is passed on as a null method rather than
                        // the string "null".
                        val info = data["method"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
                        dispatchCall(
                            messageId = messageId,
                            method = info,
                            props = data["props"],
                            sendResult = sendResult,
                            pushEvaluate = evaluateResult,
                        )
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (cause: Throwable) {
                        logCritical("engine-base-read-bridge-failed", "message dispatch: ${cause.message}\n\nmessage: $call")
                    }
                }
            } catch (cause: CancellationException) {
                // Rethrown so stopBridgePump's cancel ends the loop instead of being retried.
                throw cause
            } catch (cause: Throwable) {
                logCritical("engine-base-read-bridge-failed", "${cause.message}\n\nmessagesJson: $messagesJsonForLog")
                // Parse failures of the whole pull use the fixed delay, not the exponential
                // backoff.
                delay(bridgeRetryDelayMs)
            }
        }
        return false
    }

    // Starts the bridge pump unless it is already running.
    fun readBridgeMessages() {
        // The flag is claimed under the lock, so a concurrent second caller returns and only one
        // pump is launched.
        val activated = pumpLock.withLock {
            if (bridgePumpActive) {
                false
            } else {
                bridgePumpActive = true
                true
            }
        }
        if (!activated) return
        pumpLock.withLock {
            bridgePumpJob = coroutineScope.launch {
                val gaveUp = try {
                    pumpLoop()
                } catch (cause: Throwable) {
                    pumpLock.withLock { bridgePumpActive = false }
                    throw cause
                }
                pumpLock.withLock { bridgePumpActive = false }
                // The flag is cleared before the hook runs, so the hook may call
                // readBridgeMessages to restart the pump.
                if (gaveUp) onBridgePumpGaveUp()
            }
        }
    }

    /** Subclass hook, invoked only after the pump gives up on repeated failed pulls. */
    open suspend fun onBridgePumpGaveUp() {}

    // endregion

    // region Bridge — session replay

    /** Re-create every live session against the loaded main bundle. Best-effort per ad. */
    suspend fun replayAdSessions() {
        val sessions = javaScriptModules.sessionRegistry
        // A null registry means nothing is replayed.
        if (sessions != null) for (session in sessions.liveSessions()) {
            val adId = session.first
            val created = bootstrapEvaluate(
                BridgeProtocol.createInstanceScript(adId)
            )
            // A failed re-creation is logged and the loop continues with the next session.
            if (created is JavaScriptEngine.EvaluateFailure) {
                logCritical("engine-session-replay-failed", "adId=$adId: ${created.error}")
            }
        }
    }

    // endregion

    private companion object {
        private const val MAX_CONSECUTIVE_PULL_FAILURES = 5
    }
}
