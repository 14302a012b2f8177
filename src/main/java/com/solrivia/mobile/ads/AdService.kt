/*
 * AdService turns each Kotlin call into a JavaScript snippet run against the ad session's root
 * object inside that session's engine. Most calls go through eval, which resolves the session,
 * hands the root expression to a script builder and turns a cancelled resolve into an
 * EvaluateFailure. evalRouted adds a JS guard and reports success as a Boolean, and report logs a
 * dropped event when that guard fails. load merges the caller's parameters with init-time privacy
 * and custom properties, sends them as JSON and decodes the reply. createInstance registers the JS
 * instance and onDestroy removes it, while destroySession flushes logs with a capped wait before
 * releasing the engine.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.PrivacyParams
import com.solrivia.mobile.ResponseData
import com.solrivia.mobile.ads.scene.Scene
import com.solrivia.mobile.js.AdSessionHandle
import com.solrivia.mobile.js.BridgeProtocol
import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.escapeForJs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Forwards ad lifecycle calls to the ad's JavaScript instance inside its session.
 * Calls made after the session was destroyed come back as EvaluateFailure.
 */
class AdService internal constructor(
    internal val solriviaMobileInternal: SolriviaMobileInternal?,
    private val session: AdSessionHandle,
) {
    /**
     * Success carries the decoded LoadResult; Failure carries either the error field of that
     * result or a message built in one of load's catch branches.
     */
    sealed class Result {
        data class Success(val loadResult: LoadResult) : Result()
        data class Failure(val error: String?) : Result()
    }

    /**
     * Per-request options from the caller; load copies them field by field into a LoadPayload.
     */
    @Serializable
    data class LoadParams(
        val adSize: AdSize? = null,
        val rewarded: Boolean? = false,
        val bidFloor: Double? = null,
        val placementName: String? = null,
        val testMode: Boolean? = null,
        val testGaid: String? = null,
        val userId: String? = null,
        val age: Int? = null,
        val gender: String? = null,
        val bidOnly: Boolean? = null,
        val mediationAdFormat: String? = null,
    ) {
        companion object {
            /**
             * The caller supplies adSize and rewarded directly; bidOnly=true gives true and
             * bidOnly=false gives null.
             */
            fun from(
                loadParams: com.solrivia.mobile.LoadParams,
                adSize: AdSize,
                rewarded: Boolean,
                bidOnly: Boolean = false
            ): LoadParams {
                return LoadParams(
                    adSize = adSize,
                    rewarded = rewarded,
                    bidFloor = loadParams.bidFloor,
                    placementName = loadParams.placementName,
                    testMode = loadParams.testMode,
                    testGaid = loadParams.testGaid,
                    userId = loadParams.userId,
                    age = loadParams.age,
                    gender = loadParams.gender,
                    // Only a set flag is sent; otherwise bidOnly stays null.
                    bidOnly = if (bidOnly) true else null,
                    mediationAdFormat = loadParams.mediationAdFormat,
                )
            }
        }
    }

    /**
     * The JSON object handed to the JS load call: the LoadParams fields plus privacyParams and
     * customProps taken from InitParamsHolder.
     */
    @Serializable
    data class LoadPayload(
        val adSize: AdSize? = null,
        val rewarded: Boolean? = false,
        val bidFloor: Double? = null,
        val placementName: String? = null,
        val testMode: Boolean? = null,
        val testGaid: String? = null,
        val userId: String? = null,
        val age: Int? = null,
        val gender: String? = null,
        val privacyParams: PrivacyParams? = null,
        val customProps: Map<String, String>? = null,
        val bidOnly: Boolean? = null,
        val mediationAdFormat: String? = null
    )

    /**
     * Decoded from the string returned by the JS load call; a non-null error makes load return
     * Failure even though the evaluation itself succeeded.
     */
    @Serializable
    data class LoadResult(
        val responseInfo: ResponseData? = null,
        val scenes: List<Scene>? = null,
        val fallbackScene: Scene? = null,
        val error: String? = null
    )

    /**
     * The builder receives the resolved root expression, so every snippet targets this session's
     * object.
     */
    private suspend fun eval(build: (root: String) -> String): JavaScriptEngine.EvaluateResult {
        val resolved = try {
            session.resolve()
        } catch (e: CancellationException) {
            // ensureActive rethrows when the caller's own coroutine was cancelled, so only a
            // cancellation coming from the session itself becomes a failure value.
            currentCoroutineContext().ensureActive()
            return JavaScriptEngine.EvaluateFailure(e.message ?: "ad session destroyed")
        }
        return resolved.engine.evaluateJavaScript(build(resolved.root))
    }

    /**
     * Like [eval] but throws inside JS when the session root is missing.
     * Returns true only when the call ran.
     */
    private suspend fun evalRouted(call: (root: String) -> String): Boolean =
        eval { "if (!($it)) throw new Error(`ad session unavailable`); ${call(it)}" } is JavaScriptEngine.EvaluateSuccess

    /** evalRouted plus a `dropped` session event when the call did not run. */
    private suspend fun report(method: String, call: (root: String) -> String) {
        // Only a failed or unrouted call is logged, and adId comes from resolvedOrNull, so it
        // shows as null when the session never resolved.
        if (!evalRouted(call)) {
            solriviaMobileInternal?.logSessionEvent(
                "ad-session-report-dropped",
                null,
                "method=$method adId=${session.resolvedOrNull()?.adId}",
                null
            )
        }
    }

    /**
     * With a null adId there is no registry key, so nothing is created.
     */
    suspend fun createInstance() {
        val resolved = session.resolve()
        val adId = resolved.adId ?: return
        // Do not create the instance when the session is already destroyed.
        session.throwIfDestroyed()
        // The result of the create script; a failure is logged and then error() throws
        // IllegalStateException to the caller.
        val destroyed = resolved.engine.evaluateJavaScript(BridgeProtocol.createInstanceScript(adId))
        if (destroyed is JavaScriptEngine.EvaluateFailure) {
            solriviaMobileInternal?.logSessionEvent("ad-session-create-failed", destroyed.error, "adId=$adId")
            error("adServiceRegistry.create failed: ${destroyed.error}")
        }
        // The session was destroyed while the instance was being created: remove it again.
        if (session.isDestroyed) {
            // After removing the instance, throwIfDestroyed makes the caller see the destroyed
            // session instead of a normal return.
            resolved.engine.evaluateJavaScript(BridgeProtocol.destroyInstanceScript(adId))
            session.throwIfDestroyed()
        }
    }

    /**
     * A null result from releaseForTeardown leaves nothing to tear down, so neither the flush nor
     * the release runs.
     */
    suspend fun destroySession() {
        val resolved = session.releaseForTeardown() ?: return
        try {
            if (resolved.engine.isStarted) {
                // minusKey(Job) detaches the flush from the caller's Job, so cancelling the caller
                // does not cancel the flush, while it keeps the caller's dispatcher.
                val flush = CoroutineScope(currentCoroutineContext().minusKey(Job)).launch {
                    resolved.engine.evaluateJavaScript("${resolved.root}?.flushLogs()")
                }
                // Cap the wait on a wedged JS engine; on timeout the flush is cancelled.
                if (withTimeoutOrNull(ON_DESTROY_TIMEOUT_MS) { flush.join() } == null) {
                    flush.cancel()
                    solriviaMobileInternal?.logSessionEvent(
                        "ad-session-destroy-timeout",
                        null,
                        "adId=${resolved.adId} timeoutMs=$ON_DESTROY_TIMEOUT_MS"
                    )
                }
            }
        } finally {
            // Release the ad's modules, or close the engine itself when it has no registry entry.
            val adId = resolved.adId
            val adServiceRegistry = resolved.registry
            if (adId != null && adServiceRegistry != null) {
                // The registry entry is removed first, then whatever it returns is closed; a null
                // return closes nothing.
                adServiceRegistry.unregister(adId)?.close()
            } else {
                // runCatching keeps a close error from replacing an exception already leaving the
                // try block.
                runCatching { resolved.engine.close() }
            }
        }
    }

    suspend fun flushLogs() {
        eval { "$it?.flushLogs()" }
    }

    /**
     * The work runs on Dispatchers.IO; without the internal SDK object it fails before any JS is
     * evaluated.
     */
    suspend fun load(loadParams: LoadParams = LoadParams()): Result = withContext(Dispatchers.IO) {
        val solriviaMobileInternal = solriviaMobileInternal
            ?: return@withContext Result.Failure("Solrivia SDK not initialized")
        try {
            // Bounded wait for SDK initialization; a cancellation here while this scope is still
            // active means the SDK is shutting down.
            try {
                solriviaMobileInternal.awaitInitBounded()
            } catch (e: CancellationException) {
                // When this scope is itself cancelled, ensureActive rethrows; otherwise the
                // cancellation is reported as an SDK shutdown.
                ensureActive()
                return@withContext Result.Failure(SDK_SHUTTING_DOWN)
            }
            // When no init params are stored, privacyParams and customProps both stay null in the
            // payload.
            val params = InitParamsHolder.params
            val payload = LoadPayload(
                adSize = loadParams.adSize,
                rewarded = loadParams.rewarded,
                bidFloor = loadParams.bidFloor,
                placementName = loadParams.placementName,
                testMode = loadParams.testMode,
                testGaid = loadParams.testGaid,
                userId = loadParams.userId,
                age = loadParams.age,
                gender = loadParams.gender,
                privacyParams = params?.privacyParams,
                customProps = params?.customProps,
                bidOnly = loadParams.bidOnly,
                mediationAdFormat = loadParams.mediationAdFormat,
            )
            // The JSON is escaped because it is embedded in a backtick template literal and parsed
            // back with JSON.parse.
            val payloadEscaped = DefaultJson.encodeToString(payload).escapeForJs()

            val evalResult = eval { "$it?.load(JSON.parse(`$payloadEscaped`));" }
            // An evaluation failure is folded into a LoadResult error, so both paths meet at the
            // same error check.
            val result = when (evalResult) {
                is JavaScriptEngine.EvaluateSuccess -> DefaultJson
                    .decodeFromString<LoadResult>(evalResult.result)
                is JavaScriptEngine.EvaluateFailure -> LoadResult(error = evalResult.error)
            }

            if (result.error != null) {
                Result.Failure(result.error)
            } else {
                Result.Success(result)
            }
        } catch (e: CancellationException) {
            // Rethrow so the caller's scope sees cancellation, not a synthetic failure.
            throw e
        } catch (e: IllegalStateException) {
            // Reported with errorCode 2 through sendLog, which itself goes through eval and the
            // same session.
            sendLog(message = "bid-failed", errorCode = 2, error = "Solrivia SDK not initialized")
            Result.Failure("Solrivia SDK not initialized")
        } catch (t: Throwable) {
            // Other throwables, such as a decode error, are reported with errorCode 10002 and
            // their message, with "unknown error" used when it is null.
            sendLog(message = "bid-failed", errorCode = 10002, error = t.message)
            Result.Failure(t.message ?: "unknown error")
        }
    }

    /**
     * Returns false when the root is missing or the evaluation fails; winnerPrice is written into
     * the script as Kotlin's Double text.
     */
    suspend fun notifyBidLoss(requestId: String, winnerNetwork: String, winnerPrice: Double): Boolean =
        evalRouted { "$it.notifyBidLoss(`${winnerNetwork.escapeForJs()}`, $winnerPrice, `${requestId.escapeForJs()}`)" }

    suspend fun notifyBidWin(requestId: String): Boolean =
        evalRouted { "$it.notifyBidWin(`${requestId.escapeForJs()}`)" }

    /**
     * Click, close, display and load use report, so a missing root leaves a dropped event instead
     * of passing silently.
     */
    suspend fun onAdClick() {
        report("onAdClick") { "$it.onAdClick()" }
    }

    suspend fun onAdClose() {
        report("onAdClose") { "$it.onAdClose()" }
    }

    suspend fun onAdDisplay() {
        report("onAdDisplay") { "$it.onAdDisplay()" }
    }

    suspend fun onAdError(error: String) {
        // Uses eval with optional chaining, so a missing root is silent and nothing is logged.
        eval { "$it?.onAdError(`${error.escapeForJs()}`)" }
    }

    suspend fun onAdLoad() {
        report("onAdLoad") { "$it.onAdLoad()" }
    }

    /**
     * resolvedOrNull does not resolve the session; when no session is resolved the call does
     * nothing.
     */
    suspend fun onDestroy() {
        val resolved = session.resolvedOrNull() ?: return
        val adId = resolved.adId
        // Without an adId the global adService.onDestroy() is called instead of the registry
        // destroy script.
        val code = if (adId != null) BridgeProtocol.destroyInstanceScript(adId) else "adService.onDestroy()"
        val destroyed = resolved.engine.evaluateJavaScript(code)
        if (destroyed is JavaScriptEngine.EvaluateFailure) {
            solriviaMobileInternal?.logSessionEvent("ad-session-destroy-failed", destroyed.error, "adId=$adId")
        }
    }

    suspend fun onSceneClick(sceneIndex: Int, url: String?) {
        // Optional chaining on the root makes this a no-op in JS when the session object is
        // absent.
        eval { "$it?.onSceneClick($sceneIndex, `${url?.escapeForJs()}`)" }
    }

    suspend fun onSceneElementClick(sceneIndex: Int, elementIndex: Int) {
        eval { "$it?.onSceneElementClick($sceneIndex, $elementIndex)" }
    }

    suspend fun onSceneError(sceneIndex: Int, error: String?) {
        eval { "$it?.onSceneError($sceneIndex, `${error?.escapeForJs()}`)" }
    }

    suspend fun releaseBid(requestId: String): Boolean =
        evalRouted { "$it.releaseBid(`${requestId.escapeForJs()}`)" }

    /**
     * Builds the `sendEvent(...)` call from the arguments: null arguments render as the
     * literal `undefined`, strings are escaped and wrapped in backticks.
     */
    suspend fun sendLog(
        message: String?,
        errorCode: Int?,
        error: String?,
        timestamp: Long? = null,
        detail: String? = null,
    ) {
        // Arguments reach JS in the order message, errorCode, error, detail, timestamp; for
        // example sendLog("bid-failed", 2, "x") gives sendEvent(`bid-failed`, 2, `x`, undefined,
        // undefined).
        val errorCodeEscaped = errorCode?.toString() ?: "undefined"
        val errorEscaped = if (error != null) "`${error.escapeForJs()}`" else "undefined"
        val messageEscaped = if (message != null) "`${message.escapeForJs()}`" else "undefined"
        val detailEscaped = if (detail != null) "`${detail.escapeForJs()}`" else "undefined"
        val timestampEscaped = timestamp?.toString() ?: "undefined"

        eval {
            "$it?.sendEvent($messageEscaped, $errorCodeEscaped, $errorEscaped, $detailEscaped, $timestampEscaped)"
        }
    }

    /**
     * Like releaseBid and the bid notifications, the Boolean tells whether the guarded call ran.
     */
    suspend fun setDisplayedBid(requestId: String): Boolean =
        evalRouted { "$it.setDisplayedBid(`${requestId.escapeForJs()}`)" }

    companion object {
        // Upper bound for the final log flush while the session is torn down.
        private const val ON_DESTROY_TIMEOUT_MS = 2000L

        /**
         * Failure message used by load when waiting for init is cancelled while load itself is
         * still active.
         */
        private const val SDK_SHUTTING_DOWN = "Solrivia SDK is shutting down"
    }
}
