/*
 * Runs the SDK's JS bundle in one androidx.javascriptengine isolate, with starts serialised under
 * a mutex. A start connects to the sandbox or reuses it, creates an isolate and loads the bundle:
 * the cached version is sent as a hint, then the bundle is evaluated and checked through its
 * status script. Only after that is the engine marked started, and bridge reading and ad-session
 * replay follow. Scripts sent earlier either trigger the start or wait on the cold-start gate.
 * run() turns isolate errors into failure results but lets cancellation through, and close() tears
 * everything down.
 */
package com.solrivia.mobile.js

import android.content.Context
import androidx.javascriptengine.JavaScriptIsolate
import androidx.javascriptengine.JavaScriptSandbox
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Bootstrap

/**
 * [JavaScriptEngine] over androidx.javascriptengine: one sandbox isolate runs the bundle, and the
 * bundle's calls to native modules are pulled with `javaScriptEngineBridge.pullMessages()`.
 */
class AndroidJavaScriptEngine(
    private val context: Context,
    javaScriptModules: JavaScriptModules,
    jsBundleSource: JSBundleSource,
    logService: LogService,
    logContextProvider: () -> LogContext,
) : JavaScriptEngineBase(javaScriptModules, jsBundleSource, logService, logContextProvider) {

    /**
     * Makes concurrent start() calls run one after another, so a second caller finds `started` set
     * and returns without connecting or loading again.
     */
    private val startLock = Mutex()
    /**
     * Replaced on every attempt. Waiting scripts await the current instance, and start's finally
     * marks it ready whether the attempt succeeded or threw.
     */
    private var bootstrap = Bootstrap()
    /**
     * Logs a critical event once a waiting script has gone COLD_START_TIMEOUT_MS (10 000 ms)
     * without a start. It is armed when an attempt begins and told when one succeeds.
     */
    private val coldStartWait = ColdStartWait(COLD_START_TIMEOUT_MS) {
        logCritical("engine-cold-start-timeout", "not started after $it ms")
    }

    @Volatile
    private var sandbox: JavaScriptSandbox? = null

    @Volatile
    private var isolate: JavaScriptIsolate? = null

    /**
     * Set only after the bundle loads. It is volatile because evaluateJavaScript reads it without
     * holding startLock.
     */
    @Volatile
    private var started = false

    /**
     * Set before the first connect and never cleared, not even by close, so later scripts wait on
     * the last attempt instead of starting the engine themselves.
     */
    @Volatile
    private var startAttempted = false

    override val isStarted: Boolean get() = started

    override suspend fun start() = startLock.withLock {
        if (started) return@withLock
        coldStartWait.onBootstrapArmed()
        bootstrap = Bootstrap()
        startAttempted = true
        try {
            // Connects at most once: a sandbox left from an earlier failed attempt is reused, and
            // only the isolate is rebuilt.
            val connected = sandbox ?: JavaScriptSandbox.createConnectedInstanceAsync(context).await().also { sandbox = it }
            isolate = connected.createIsolate()
            loadBundle()
            // Set only after loadBundle returns. A throw anywhere above leaves the engine
            // unstarted, and the catch discards the isolate.
            started = true
            coldStartWait.onStarted()
        } catch (e: Throwable) {
            // Scripts sent after a failed start fail at once instead of waiting for it.
            isolate?.close()
            isolate = null
            throw e
        } finally {
            // Runs on success and failure alike, so scripts waiting on this attempt's bootstrap
            // are released either way.
            bootstrap.markReady()
        }
        // Reached only after a successful start, and still inside startLock.
        readBridgeMessages()
        replayAdSessions()
    }

    private suspend fun loadBundle() {
        val cached = getBundleFromCache()
        // Sends the cached bundle's version, or "0" when nothing is cached. A null result means no
        // bundle could be had at all, and the start fails.
        val (bundle, info) = loadMainScript(cached?.second?.version ?: NO_VERSION)
            ?: throw IllegalStateException("unable to load js bundle")
        val loaded = bootstrapEvaluate(bundle)
        if (loaded is JavaScriptEngine.EvaluateFailure) {
            throw IllegalStateException("js bundle failed to run: ${loaded.error}")
        }
        // A failed or unparsable status evaluation counts the same as a bundle that reports it is
        // not loaded.
        val status = (bootstrapEvaluate(STATUS_SCRIPT) as? JavaScriptEngine.EvaluateSuccess)
            ?.let { getBundleStatus(it.result) }
        if (status?.loaded != true) throw IllegalStateException("js bundle is not loaded")
        // A bundle that reports no bridge max is given capability 1. The engine always begins at
        // bridge level 1.
        setBundleBridgeCapability(status.bridge?.max ?: 1)
        setBridgeLevel(1)
        // The cache is rewritten only when the bundle text differs from the cached text; running
        // the cached copy again writes nothing.
        if (bundle != cached?.first) saveBundleToCache(bundle, info)
    }

    /** The cached bundle when none newer could be fetched. */
    override suspend fun mainScriptFallback(): Pair<String, JSBundleSource.Info>? = getBundleFromCache()

    /**
     * Goes straight to run() because `started` is still false while loadBundle evaluates. Going
     * through evaluateJavaScript would wait on the very start that is in progress.
     */
    override suspend fun bootstrapEvaluate(script: String): JavaScriptEngine.EvaluateResult = run(script)

    /**
     * A per-ad engine gets no explicit start, so its first script starts it. Scripts sent while a
     * start runs wait for it, within bounds; after a failed start they fail.
     */
    override suspend fun evaluateJavaScript(script: String): JavaScriptEngine.EvaluateResult {
        if (!started) {
            // The first script on a never-started engine starts it itself. A start failure is
            // logged rather than thrown and then reported by the check below.
            if (!startAttempted) {
                try {
                    start()
                } catch (e: CancellationException) {
                    // Rethrown so the caller's coroutine stops, instead of the cancellation being
                    // logged as a failed start.
                    throw e
                } catch (e: Throwable) {
                    logCritical("engine-start-failed", e.message)
                }
            } else {
                // Another start has already been attempted, so this script waits on that attempt's
                // bootstrap instead of trying again.
                coldStartWait.await(bootstrap)
            }
            // Catches every way of getting here without a start: this script's own start failed,
            // an earlier attempt failed, or the wait ended before `started` was set.
            if (!started) return JavaScriptEngine.EvaluateFailure("javascript engine is not started")
        }
        return run(script)
    }

    private suspend fun run(script: String): JavaScriptEngine.EvaluateResult {
        // The isolate is read once, so a concurrent close() cannot null it between the check and
        // the evaluation.
        val current = isolate ?: return JavaScriptEngine.EvaluateFailure("javascript engine is closed")
        return try {
            JavaScriptEngine.EvaluateSuccess(current.evaluateJavaScriptAsync(script).await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            JavaScriptEngine.EvaluateFailure(e.message ?: e.toString())
        }
    }

    override fun close() {
        // Cleared first so that new scripts stop being run before the isolate closes.
        started = false
        super.close()
        isolate?.close()
        isolate = null
        // The sandbox is closed after its isolate. Because `sandbox` is then null, a later start()
        // connects anew.
        sandbox?.close()
        sandbox = null
    }

    internal companion object {
        /** Resumes a script evaluation that waits on its result. */
        @JvmStatic
        fun g(evaluation: CancellableContinuation<String?>, result: String?): Any = evaluation.resume(result)

        private const val NO_VERSION = "0"
        private const val COLD_START_TIMEOUT_MS = 10_000L
        private const val STATUS_SCRIPT = "javaScriptEngineBridge.getStatus();"
    }
}
