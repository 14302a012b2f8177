/*
 * Drives an interstitial ad through bidding, creative rendering, showing and teardown, and logs
 * each step through the ad service. load(), or bid() followed by load(bidResult) through
 * SplitBidFlow, starts an async creative render and stores it in creativeJob. show() passes that
 * job to showAfterLoad. Dialog events send clicks and scene errors back to the service on
 * reportScope. Display and close reports are each guarded by a flag that is reset at every new
 * render cycle. Rendering and reporting run in two separate supervisor scopes, and destroy() hands
 * the final teardown to a companion scope so that teardown can cancel both.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.BidResult
import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.ClickManager
import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.OneShotAnswer
import com.solrivia.mobile.ResponseData
import com.solrivia.mobile.SplitBidFlow
import com.solrivia.mobile.TestModeHelper
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.ads.CreativeLog
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.ads.renderWithFallback
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.solriviaNowMs
import com.solrivia.mobile.blockedClickDetail
import com.solrivia.mobile.js.AdSessionHandle
import com.solrivia.mobile.js.modules.AdViewController
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

open class InterstitialAdBase internal constructor(
    internal val adDialog: AdDialog,
    private val adViewController: AdViewController,
    private val deviceDataService: DeviceDataService,
    private val session: AdSessionHandle,
    private val testModeHelper: TestModeHelper,
    private val clickManager: ClickManager,
) {
    /** The ad service is created lazily on first use. */
    @Volatile private var instanceCreated = false
    /**
     * Building the service lazily is separate from instanceCreated, which becomes true only after
     * createInstance() returns without throwing.
     */
    internal val adService by lazy { AdService(SolriviaMobileInternal.instance, session) }

    @Volatile private var isDestroyed = false

    /**
     * Wires the flow to this instance's scope, logger, destroyed check, onFailed callback and
     * split render starter. The last lambda returns AD_SHOWING_ERROR while adShowing is true and
     * null otherwise.
     */
    private val splitBidFlow: SplitBidFlow<ShowDescriptor> by lazy {
        SplitBidFlow(
            coroutineScope,
            adService,
            ::flowLog,
            { isDestroyed },
            { error -> onFailed?.invoke(error) },
            ::startSplitRender,
            { if (adShowing) AD_SHOWING_ERROR else null },
        )
    }

    /**
     * Built for each load, so the click handlers look up scenes in that load's own result. The
     * four handlers cover element clicks, URL navigations, blocked navigations and scene errors,
     * in that order.
     */
    private fun buildDialogEvents(loadResult: AdService.LoadResult) = AdDialog.Events(
        { index, element ->
            reportScope.launch {
                adService.onSceneElementClick(index, element)
            }
            // launch returns a Job, so an explicit Unit keeps the lambda's return type Unit.
            Unit
        },
        { index, url ->
            val scene = loadResult.scenes?.getOrNull(index)
            // When the index is out of range or the scene is not a WebViewScene, processClick
            // receives null for the browser, aak and skadn values.
            val webViewScene = scene as? WebViewScene
            val allow = try {
                clickManager.processClick(
                    url,
                    webViewScene?.clickBrowser,
                    webViewScene?.aak,
                    webViewScene?.skadn,
                )
            } catch (e: Exception) {
                // An exception from processClick counts as a refusal, so the navigation is logged
                // as blocked rather than reported as a click.
                flowLog("click", "processClick failed: ${e.message}")
                false
            }
            if (allow) {
                flowLog("click", null)
                reportScope.launch { sceneClick(this@InterstitialAdBase, index, url) }
            } else {
                flowLog("ad-navigation-blocked", blockedClickDetail(url))
            }
        },
        { _, detail ->
            flowLog("ad-navigation-blocked", detail)
            Unit
        },
        { index, error ->
            reportScope.launch {
                adService.onSceneError(index, error)
            }
            Unit
        },
    )

    private suspend fun ensureInstance() {
        // Does nothing once creation has succeeded or the instance is destroyed, so repeated calls
        // cost nothing.
        if (instanceCreated || isDestroyed) return
        try {
            adService.createInstance()
            instanceCreated = true
        } catch (e: CancellationException) {
            // Rethrows only if the calling coroutine itself was cancelled. A CancellationException
            // raised inside createInstance while the caller is still active is swallowed like any
            // other failure.
            coroutineContext.ensureActive()
        } catch (e: Throwable) {
            // Failures are ignored; instanceCreated stays false so the next request retries.
        }
    }

    internal fun flowLog(event: String, detail: String? = null) {
        // The timestamp is taken before launching, so the log records when the event happened
        // rather than when the coroutine ran.
        val now = solriviaNowMs()
        reportScope.launch {
            adService.sendLog(event, null, null, now, detail)
        }
    }

    internal fun flowLogNow(event: String, detail: String? = null) {
        val now = solriviaNowMs()
        reportScope.launch {
            adService.sendLog(event, null, null, now, detail)
            // Unlike flowLog, this pushes buffered logs out immediately after queuing the event.
            adService.flushLogs()
        }
    }

    init {
        // Scene switches and dismissals requested through the controller are routed to this
        // instance's dialog.
        adViewController.onSwitch = ::switchScene
        adViewController.onDismiss = ::dismiss
    }

    data class ShowDescriptor(
        val result: AdService.Result.Success,
    )

    var onLoaded: (() -> Unit)? = null
    var onDisplayed: (() -> Unit)? = null
    open var onClosed: (() -> Unit)? = null
    var onFailed: ((String) -> Unit)? = null
    var onClicked: (() -> Unit)? = null

    /**
     * Set by show() and cleared by reportClosed(); while it is true, splitBidFlow's guard yields
     * AD_SHOWING_ERROR.
     */
    @Volatile internal var adShowing = false
    @Volatile private var closeReported = false
    @Volatile private var displayReported = false
    /**
     * Null means no creative render is pending, and show() then reports a show without load.
     */
    @Volatile private var creativeJob: Deferred<AdDialog.LoadResult>? = null

    /**
     * Uses a SupervisorJob, so one failing render or load coroutine does not cancel its siblings;
     * crashHandler only prints uncaught exceptions.
     */
    private val coroutineScope = CoroutineScope(
        solriviaMain + CoroutineName("SolriviaInterstitialAdBase") + SupervisorJob() + crashHandler
    )

    /** Scope for ad-lifecycle reports, kept separate from [coroutineScope]. */
    internal val reportScope = CoroutineScope(
        solriviaMain + CoroutineName("SolriviaInterstitialReport") + SupervisorJob() + crashHandler
    )

    /** Report display exactly once; only the first call takes effect. */
    internal fun reportDisplayed() {
        if (!displayReported) {
            // The flag is set before the callbacks run, so a reentrant call made from onDisplayed
            // cannot report a second impression.
            displayReported = true
            flowLog("impression")
            reportScope.launch { adService.onAdDisplay() }
            // Cancellation passes through unchanged. Any other exception from the publisher's
            // callback is logged and then handed to rethrowToHost.
            try {
                onDisplayed?.invoke()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                flowLog("publisher-callback-threw", "onDisplayed: ${error.message}")
                rethrowToHost(error)
            }
        }
    }

    /** Report close exactly once; only the first call takes effect. */
    internal fun reportClosed() {
        // Cleared on every call, including repeated ones, so the adShowing guard lifts even when
        // the close was already reported.
        adShowing = false
        if (!closeReported) {
            closeReported = true
            flowLog("close")
            reportScope.launch { adService.onAdClose() }
            try {
                onClosed?.invoke()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                flowLog("publisher-callback-threw", "onClosed: ${error.message}")
                rethrowToHost(error)
            }
        }
    }

    internal suspend fun reportBadCreative(reason: String) {
        // After logging the bad creative, the lifecycle is still completed with one display and
        // one close, each subject to its own once-only flag.
        CreativeLog.badCreative(adService, reason)
        reportDisplayed()
        reportClosed()
    }

    /** Reports a show() call made before any ad was loaded. */
    private suspend fun reportShowWithoutLoad() {
        try {
            ensureInstance()
        } catch (e: CancellationException) {
            // Continues to the logs unless the calling coroutine was itself cancelled.
            coroutineContext.ensureActive()
        }
        flowLog("show-request")
        flowLog("render-failure", "not loaded")
        try {
            onFailed?.invoke("not loaded")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            flowLog("publisher-callback-threw", "onFailed: ${error.message}")
            rethrowToHost(error)
        }
        // Runs after the publisher's onFailed, so the service hears of the error only after the
        // app callback has run.
        adService.onAdError("not loaded")
    }

    /**
     * Cancel the creative render started previously and render the
     * split-bid creative in its place.
     */
    internal fun startSplitRender(requestId: String, descriptor: ShowDescriptor) {
        // Cancels any pending render before its replacement starts, so two creatives never render
        // at once from this path.
        creativeJob?.cancel()
        // A fresh render cycle: the previous creative may have reported
        // display/close already, these flags must not suppress the new one.
        displayReported = false
        closeReported = false
        creativeJob = coroutineScope.async {
            // renderFailure is passed to the flow's guard as the failure handler for this render.
            splitBidFlow.renderGuard(::renderFailure) { startSplitRenderBody(requestId, descriptor) }
        }
    }

    /**
     * Renders the creative in AdDialog, then fires onLoaded and reports the load.
     */
    internal suspend fun loadDialog(loadResult: AdService.LoadResult): AdDialog.LoadResult {
        flowLog("render-start")
        val events = buildDialogEvents(loadResult)
        // Gives the primary scenes, the fallback scene, a success test and an error extractor. The
        // trailing lambda loads whichever scene list it is given into the dialog.
        val result = renderWithFallback(
            adService,
            loadResult.scenes,
            loadResult.fallbackScene,
            { it is AdDialog.LoadSuccess },
            { (it as? AdDialog.LoadFailure)?.error },
        ) { scenes ->
            adDialog.load(
                AdDialog.LoadProps(scenes),
                events,
            )
        } as AdDialog.LoadResult
        when (result) {
            is AdDialog.LoadSuccess -> flowLog("render-success")
            is AdDialog.LoadFailure -> flowLog("render-failure", result.error)
        }
        // Runs for both outcomes. For example, a LoadFailure logs render-failure and then still
        // invokes onLoaded and onAdLoad.
        try {
            onLoaded?.invoke()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            flowLog("publisher-callback-threw", "onLoaded: ${error.message}")
            rethrowToHost(error)
        }
        adService.onAdLoad()
        return result
    }

    /** Switch the dialog to [sceneIndex]. */
    internal fun switchScene(sceneIndex: Int) {
        flowLog("scene-switch", sceneIndex.toString())
        adDialog.switchScene(sceneIndex)
    }

    internal fun dismiss() {
        adDialog.dismiss()
    }

    /**
     * Bid for an ad without rendering.
     */
    suspend fun bid(loadParams: LoadParams): BidResult {
        ensureInstance()
        // The virtual screen size is used as the requested ad size.
        val (screenWidth, screenHeight) = deviceDataService.getScreenVirtualWidthAndHeight()
        // Differs from the parameters load() builds only in the trailing true argument.
        val sdkParams = AdService.LoadParams.from(
            loadParams.copy(testMode = testModeHelper.isTestMode(loadParams.testMode)),
            AdSize(screenWidth, screenHeight),
            isRewarded,
            true
        )
        return splitBidFlow.bid(sdkParams) { ShowDescriptor(it) }
    }

    /**
     * Callback variant of [bid].
     */
    fun bid(loadParams: LoadParams, callback: (BidResult) -> Unit) {
        // Delegates to SplitBidFlow with a lambda that calls the suspending bid above.
        splitBidFlow.bid(callback) { bid(loadParams) }
    }

    suspend fun load(loadParams: LoadParams): InterstitialLoadResult =
        coroutineScope.async {
            flowLog("bid-start")
            ensureInstance()
            // Resets the previous creative and both report flags before a new bid, as
            // startSplitRender does.
            creativeJob?.cancel()
            creativeJob = null
            displayReported = false
            closeReported = false
            val (width, height) = deviceDataService.getScreenVirtualWidthAndHeight()
            val sdkParams = AdService.LoadParams.from(
                loadParams.copy(testMode = testModeHelper.isTestMode(loadParams.testMode)),
                AdSize(width, height),
                isRewarded
            )
            val result = adService.load(sdkParams)
            when (result) {
                is AdService.Result.Success -> {
                    flowLog("bid-success")
                    // Returns right after starting the render; the creative keeps loading in
                    // creativeJob, which show() later waits on.
                    creativeJob = coroutineScope.async { loadDialog(result.loadResult) }
                    // A missing responseInfo becomes an empty ResponseData.
                    InterstitialLoadSuccess(result.loadResult.responseInfo ?: ResponseData())
                }
                is AdService.Result.Failure -> {
                    flowLog("bid-failure", result.error)
                    InterstitialLoadFailure(result.error ?: "unknown error")
                }
            }
        }.await()

    /**
     * Callback variant of [load].
     */
    fun load(loadParams: LoadParams, callback: (InterstitialLoadResult) -> Unit) {
        val answer = OneShotAnswer<InterstitialLoadResult>(callback)
        coroutineScope.launch {
            // Success answers from inside the coroutine. invokeOnCompletion answers only when the
            // job ended with an error: cancellation becomes "Instance is destroyed", and any other
            // error becomes its message or "load failed".
            answer.invoke(load(loadParams))
        }.invokeOnCompletion { error ->
            if (error != null) {
                if (error is CancellationException) {
                    answer.invoke(InterstitialLoadFailure("Instance is destroyed"))
                } else {
                    answer.invoke(InterstitialLoadFailure(error.message ?: "load failed"))
                }
            }
        }
    }

    open val isRewarded: Boolean = false

    fun load(bidResult: BidResult.Success) {
        // SplitBidFlow was given startSplitRender, which is how a loaded bid reaches the dialog.
        splitBidFlow.load(bidResult)
    }

    fun show() {
        // A local snapshot, so a concurrent load() or destroy() that changes the field does not
        // affect this call.
        val creativeJob = creativeJob
        if (creativeJob == null) {
            reportScope.launch { reportShowWithoutLoad() }
            return
        }
        flowLog("show-request")
        // Set before the coroutine starts, so the splitBidFlow guard blocks at once.
        adShowing = true
        coroutineScope.launch {
            showAfterLoad(creativeJob)
        }
    }

    open fun destroy() {
        // Repeated calls return at once. The flag is set before any teardown, so ensureInstance
        // and the flow's destroyed check already see it.
        if (isDestroyed) return
        isDestroyed = true

        creativeJob?.cancel()
        creativeJob = null
        splitBidFlow.clear()

        try {
            adDialog.destroy()
        } catch (e: Throwable) { /* failures while tearing down the dialog are ignored */ }

        // Captured in locals for the teardown lambda. Reading adService here triggers its lazy
        // construction if it was never used before.
        val coroutineScope = coroutineScope
        val reportScope = reportScope
        val adService = adService
        // Runs in the companion's destroyScope because runDestroy cancels coroutineScope itself.
        // Order: stop rendering, drain reports for up to two seconds, release the session (its
        // logs flushed), then cancel reports.
        launchDestroy { runDestroy(coroutineScope, adService, reportScope) }
    }

    companion object {
        private const val AD_SHOWING_ERROR = "Load failure: an ad is currently showing"

        private val crashHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

        /** Process-wide scope for teardown work that has to outlive [destroy]. */
        private val destroyScope = CoroutineScope(
            CoroutineName("SolriviaInterstitialDestroy") + SupervisorJob() + crashHandler
        )

        /**
         * destroyScope has no dispatcher of its own, so each teardown launch adds solriviaMain.
         */
        private fun launchDestroy(block: suspend CoroutineScope.() -> Unit): Job =
            destroyScope.launch(solriviaMain, block = block)

        /**
         * Two seconds, the same span as the report drain described in destroy().
         */
        private const val REPORT_DRAIN_MS = 2_000L
    }
}
