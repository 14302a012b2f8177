/*
 * Requests banner ads through an AdService, renders each returned WebView scene into its own
 * AdView, and attaches one scene at a time as this container's only child. There are two entry
 * paths. `load(adSize, params)` bids and then renders through `show` on coroutineScope. `bid`
 * followed by `load(bidResult)` goes through BannerSplitBidController, which calls back into
 * `startSplitRender`. After a render, `sceneResults` is the state that `switchScene`, click
 * reporting and `destroy` all share. Logs and publisher callbacks run on a separate reportScope,
 * so `destroy` can stop rendering first and still give pending reports time to go out.
 */
package com.solrivia.mobile.bannerads

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrivia.mobile.AndroidClickManager
import com.solrivia.mobile.AndroidTestModeHelper
import com.solrivia.mobile.BidResult
import com.solrivia.mobile.BidTtl
import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.OneShotAnswer
import com.solrivia.mobile.ResponseData
import com.solrivia.mobile.TestModeHelper
import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.solriviaNowMs
import com.solrivia.mobile.ads.AdChoicesPlacement
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.CreativeLog
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.ads.ViewabilityTracker
import com.solrivia.mobile.ads.renderWithFallback
import com.solrivia.mobile.ads.scene.Scene
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.interstitialads.AndroidAdDialog
import com.solrivia.mobile.interstitialads.rethrowToHost
import com.solrivia.mobile.js.AdModuleSet
import com.solrivia.mobile.js.AdSessionHandle
import com.solrivia.mobile.js.PerAdEngineFactory
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.ktx.dpToPx
import com.solrivia.mobile.ktx.openExternalLink
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Public banner AdView. Renders creative scenes into its own WebViews,
 * drives the switch / dismiss / display-watch flow, and embeds a
 * [BannerSplitBidController] for the split-bid (bid → load) path.
 */
public class BannerView : FrameLayout {
    /**
     * Publisher callbacks. Most are invoked from coroutines, and an exception one of them throws
     * (other than cancellation) is logged as publisher-callback-threw and passed to rethrowToHost.
     */
    public var onLoaded: (() -> Unit)? = null
    public var onDisplayed: (() -> Unit)? = null

    /**
     * Within this class, onFailed is reached only from the split-bid path: the controller's
     * failures, or `load(bidResult)` after destroy.
     */
    public var onFailed: ((String) -> Unit)? = null
    public var onClosed: (() -> Unit)? = null
    public var onClicked: (() -> Unit)? = null

    /**
     * Set by `show`. `switchScene` converts its height to pixels for the child's layout height and
     * falls back to WRAP_CONTENT while it is null.
     */
    private var adSize: AdSize? = null

    /**
     * Becomes true only after `createInstance` returns normally, so a failed attempt is retried by
     * the next `load` or `bid`.
     */
    @Volatile
    private var instanceCreated = false

    /**
     * Once true, `ensureInstance` and `fireDisplay` return immediately, and a second `destroy`
     * call does nothing.
     */
    @Volatile
    private var isDestroyed = false

    /**
     * The render in progress. A new `load`, split render or `destroy` cancels it before anything
     * else starts, so two renders never both write `sceneResults`.
     */
    @Volatile
    private var renderJob: Deferred<*>? = null
    /**
     * Runs bidding and rendering. `destroy` cancels it before the session is torn down.
     */
    private val coroutineScope = CoroutineScope(solriviaMain + CoroutineName("SolriviaBannerView") + SupervisorJob() + crashHandler)
    /**
     * Runs logs, clicks and publisher callbacks. `destroy` cancels it only REPORT_DRAIN_MS after
     * the session teardown, so reports already queued can still be sent.
     */
    private val reportScope = CoroutineScope(solriviaMain + CoroutineName("SolriviaBannerReport") + SupervisorJob() + crashHandler)
    private val adViewController = AdViewController()
    private val webViewChannel = DefaultWebViewChannel()
    private val adDialog = AndroidAdDialog(context.applicationContext, webViewChannel)
    internal val clickManager = AndroidClickManager(context)
    private val testModeHelper: TestModeHelper = AndroidTestModeHelper()
    /**
     * One result per WebView scene of the latest render, in scene order, so an index here is the
     * same index used by `switchScene` and by click reports. The views of LoadSuccess entries are
     * destroyed when a later render replaces them or on `destroy`.
     */
    private var sceneResults: List<AdView.LoadResult> = emptyList()
    /**
     * An elapsedRealtime-based instant, or null when no display watch is pending.
     */
    private var displayDeadlineMs: Long? = null
    /**
     * Uses `containerViewable`, so the banner never counts as viewable while it has no child view.
     */
    private val displayTracker = ViewabilityTracker(Companion::containerViewable)
    private var session: AdSessionHandle? = null
    private var adService: AdService? = null
    private var splitBid: BannerSplitBidController? = null

    public constructor(context: Context) : super(context)
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // Builds the ad session from the module set; the trailing lambda creates a per-ad engine
        // from that set. AdService and the split-bid controller are both built on this session.
        val session = AdSessionHandle(
            AdModuleSet(
                DefaultAdDialog(adDialog),
                adViewController,
                webViewChannel,
                NoOpStoreKit(),
                NoOpAdAttributionKit(),
            ),
        ) { set ->
            PerAdEngineFactory.create(
                context.applicationContext,
                set,
                AndroidDeviceDataService(context.applicationContext, InitParamsHolder.sdkPlugin),
            )
        }
        this.session = session
        val adService = AdService(SolriviaMobileInternal.instance, session)
        this.adService = adService
        splitBid = BannerSplitBidController(adService, coroutineScope).also {
            // Reads `onFailed` at call time, so the publisher may assign it after construction.
            it.onFailed = { error ->
                onFailed?.invoke(error)
            }
            it.onRender = { responseInfo, show ->
                startSplitRender(responseInfo, show)
            }
        }
        // Scene switches and dismissals requested through adViewController go to the same methods
        // that AdView's own controls use.
        adViewController.onSwitch = { index -> switchScene(index) }
        adViewController.onDismiss = { dismiss() }
    }

    /**
     * `sceneIndex` is captured per view so that clicks are reported against the scene they came
     * from.
     */
    private fun createAdView(scene: WebViewScene, sceneIndex: Int): AdView {
        return AdView(
            context = context,
            scene = scene,
            channel = webViewChannel,
            enableStorage = false,
            createMraidInterface = { BannerMraidJsInterface(it) },
        ).apply {
            onClick = { clickArea ->
                val service = this@BannerView.adService
                reportScope.launch {
                    service?.onSceneElementClick(sceneIndex, clickArea)
                }
            }
            onCloseClick = { dismiss() }
            adChoicesPlacement = AdChoicesPlacement.BANNER
            onAdChoicesClick = { context.openExternalLink(it) }
            onWebViewNavigationBlocked = { flowLog("ad-navigation-blocked", it) }
            // The timestamp is taken before launching, so any delay on reportScope does not shift
            // the recorded click time.
            onWebViewClick = { url ->
                val s = this@BannerView.adService
                val clickTimestamp = solriviaNowMs()
                reportScope.launch {
                    handleSceneClick(this@BannerView, url, scene, s, clickTimestamp, sceneIndex)
                }
            }
            onSwitchScene = { targetIndex -> switchScene(targetIndex) }
        }
    }

    /**
     * Captures adService now, so the close is still reported if `destroy` clears the field before
     * the coroutine runs. Inside, the display watch is cleared before the views are removed, and
     * onClosed runs before `onAdClose`.
     */
    internal fun dismiss() {
        flowLog("close")
        val service = adService
        reportScope.launch {
            cancelDisplayWatch()
            removeAllViews()
            onClosed?.let { cb -> try { cb() } catch (e: CancellationException) { throw e } catch (e: Throwable) { flowLog("publisher-callback-threw", "onClosed: ${e.message}"); rethrowToHost(e) } }
            service?.onAdClose()
        }
    }

    /**
     * Creates the ad instance once; `load()` and `bid()` may each be the
     * first caller. Failures are swallowed.
     */
    private suspend fun ensureInstance() {
        // Returns at once on repeat calls or after destroy; `load` and `bid` may both call this.
        if (instanceCreated || isDestroyed) return
        try {
            adService?.createInstance()
            instanceCreated = true
        } catch (cancelled: CancellationException) {
            // Rethrows only when this coroutine itself has been cancelled.
            coroutineContext.ensureActive()
            // A CancellationException raised by `createInstance` while this coroutine is still
            // active is handled like any other failure: `instanceCreated` stays false.
            return
        } catch (e: Throwable) {
            return
        }
    }

    /**
     * Passed to the display tracker as its viewable callback; does nothing once destroyed.
     */
    private fun fireDisplay() {
        if (isDestroyed) return
        flowLog("impression")
        val service = adService
        // Publisher's onDisplayed fires before the display is reported.
        reportScope.launch {
            onDisplayed?.let { cb -> try { cb() } catch (e: CancellationException) { throw e } catch (e: Throwable) { flowLog("publisher-callback-threw", "onDisplayed: ${e.message}"); rethrowToHost(e) } }
            service?.onAdDisplay()
        }
    }

    private fun cancelDisplayWatch() {
        displayDeadlineMs = null
        displayTracker.cancel()
    }

    /**
     * The timestamp is taken at call time. After `destroy` nulls adService, the launched send does
     * nothing.
     */
    internal fun flowLog(event: String, detail: String? = null) {
        val timestamp = solriviaNowMs()
        val service = adService
        reportScope.launch {
            service?.sendLog(event, null, null, timestamp, detail)
        }
    }

    // ---- Render helpers ----------------------------------------------------

    private suspend fun renderScenes(scenes: List<Scene>?): AdView.LoadResult {
        // Only WebViewScene entries are rendered; any other scene type is dropped. Example:
        // `[webA, other, webB]` yields two AdViews, at indices 0 and 1.
        val webViewScenes = scenes?.filterIsInstance<WebViewScene>().orEmpty()
        // Views of an earlier render are destroyed once they are replaced.
        val previous = sceneResults.filterIsInstance<AdView.LoadSuccess>().map { it.view }
        // With no WebView scenes, the earlier views are still destroyed and the container's scene
        // list is cleared before the failure is returned.
        if (webViewScenes.isEmpty()) {
            sceneResults = emptyList()
            previous.forEach { it.destroy() }
            return AdView.LoadFailure("scenes is empty")
        }
        // Scenes load one after another, because `load` suspends inside `mapIndexed`. A failing
        // scene is reported by index but still kept, so indices stay aligned with the scene list.
        val results = webViewScenes.mapIndexed { index, scene ->
            val adView = createAdView(scene, index)
            val result = adView.load()
            if (result is AdView.LoadFailure) {
                adService?.onSceneError(index, result.error)
            }
            result
        }
        sceneResults = results
        // Old views are destroyed only after `sceneResults` points at the new results.
        previous.forEach { it.destroy() }
        // Only the first scene decides success. A later scene that failed was already reported,
        // and switching to it leaves the container empty.
        return results.first()
    }

    /**
     * Reports a creative that failed to render, then fires the publisher
     * callbacks load → display → close as for a normal impression.
     *
     * @param reason label passed on to the bad-creative report.
     */
    private suspend fun reportBadCreative(reason: String) {
        // Without a service (after destroy), nothing is reported and no callbacks fire.
        val service = adService ?: return
        CreativeLog.badCreative(service, reason)
        // Publisher callbacks fire even though the creative failed to mount.
        onLoaded?.let { cb -> try { cb() } catch (e: CancellationException) { throw e } catch (e: Throwable) { flowLog("publisher-callback-threw", "onLoaded: ${e.message}"); rethrowToHost(e) } }
        service.onAdLoad()
        onDisplayed?.let { cb -> try { cb() } catch (e: CancellationException) { throw e } catch (e: Throwable) { flowLog("publisher-callback-threw", "onDisplayed: ${e.message}"); rethrowToHost(e) } }
        service.onAdDisplay()
        onClosed?.let { cb -> try { cb() } catch (e: CancellationException) { throw e } catch (e: Throwable) { flowLog("publisher-callback-threw", "onClosed: ${e.message}"); rethrowToHost(e) } }
        service.onAdClose()
    }

    /**
     * Stores adSize first so that `switchScene` can size the child. `renderWithFallback` receives
     * the primary scenes, the fallback scene, and two lambdas that tell it whether a render
     * succeeded and what its error text is.
     */
    internal suspend fun show(adSize: AdSize, loadResult: AdService.LoadResult) {
        this.adSize = adSize
        val adService = this.adService ?: return
        val result = renderWithFallback(
            adService,
            loadResult.scenes,
            loadResult.fallbackScene,
            { loaded: AdView.LoadResult -> loaded is AdView.LoadSuccess },
            { loaded: AdView.LoadResult -> (loaded as? AdView.LoadFailure)?.error },
        ) { scenes -> renderScenes(scenes) }
        when (result) {
            is AdView.LoadSuccess -> {}
            is AdView.LoadFailure -> {
                // The bad-creative path ends with the close callbacks, so no display watch is
                // started.
                reportBadCreative(result.error)
                return
            }
        }
        // Scene 0 is attached before onLoaded fires.
        switchScene(0)
        flowLog("render-success")
        val now = SystemClock.elapsedRealtime()
        // Example: if `BidTtl.resolveSec` returns 30, the deadline is elapsedRealtime plus 30 000
        // ms. The monotonic clock is not affected by wall-clock changes.
        displayDeadlineMs = BidTtl.resolveSec(loadResult.responseInfo?.expSec) * 1000L + now
        onLoaded?.let { cb -> try { cb() } catch (e: CancellationException) { throw e } catch (e: Throwable) { flowLog("publisher-callback-threw", "onLoaded: ${e.message}"); rethrowToHost(e) } }
        adService.onAdLoad()
        // The watch starts only after the load has been reported.
        trackDisplay()
    }

    /**
     * Renders the creative described by [descriptor] for the split-bid path.
     * Cancels any in-flight render (a newer show supersedes it) and tracks
     * the new one in [renderJob]. Launched on [coroutineScope].
     */
    internal fun startSplitRender(requestId: String, descriptor: BannerSplitBidController.ShowDescriptor) {
        // Cancelling first and clearing the watch means an older render or display deadline cannot
        // outlive the newer request.
        renderJob?.cancel()
        cancelDisplayWatch()
        renderJob = coroutineScope.async {
            // After destroy, splitBid is null and the render ends without doing anything.
            val loadedController = splitBid ?: return@async
            loadedController.renderGuard(
                {},
                {
                    // Skips the render if the controller has moved on to a different request since
                    // this one was launched.
                    if (loadedController.isCurrentRequest(requestId)) {
                        showSplitRender(loadedController, requestId, descriptor)
                    }
                },
            )
        }
    }

    internal fun switchScene(index: Int) {
        // Logged before the range check, so an out-of-range index is logged too; in that case the
        // current child stays attached.
        flowLog("scene-switch", index.toString())
        if (index !in sceneResults.indices) return
        // The container holds at most one scene view. A failed scene at a valid index leaves it
        // empty.
        removeAllViews()
        (sceneResults[index] as? AdView.LoadSuccess)?.let {
            val adSize = adSize
            val adViewParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (adSize != null) adSize.height.dpToPx(context).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(it.view, adViewParams)
        }
    }

    private fun trackDisplay() {
        // Logs the milliseconds left until the deadline, or "null" when there is none.
        flowLog(
            "display-watch",
            "deadlineLeftMs=${displayDeadlineMs?.minus(SystemClock.elapsedRealtime())}",
        )
        // Besides the deadline, the tracker receives two callbacks: one logs display-expired and
        // the other calls `fireDisplay`.
        displayTracker.start(
            this,
            displayDeadlineMs,
            { flowLog("display-expired") },
            { fireDisplay() },
        )
    }

    /**
     * Builds the same parameters as `load`, with test mode resolved through testModeHelper and an
     * extra true flag for the split-bid request.
     */
    private fun bidLoadParams(adSize: AdSize, p: LoadParams): AdService.LoadParams =
        AdService.LoadParams.from(
            p.copy(testMode = testModeHelper.isTestMode(p.testMode)),
            adSize,
            false,
            true,
        )

    /** Suspending split-bid request. */
    public suspend fun bid(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
    ): BidResult {
        // splitBid is null after destroy, so this returns a failure instead of bidding.
        val controller = splitBid ?: return BidResult.Failure("Instance is destroyed")
        ensureInstance()
        return controller.bid(bidLoadParams(adSize, loadParams))
    }

    /** Callback variant of the suspending [bid]. */
    public fun bid(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
        callback: (BidResult) -> Unit,
    ) {
        val controller = splitBid
        if (controller == null) { callback(BidResult.Failure("Instance is destroyed")); return }
        // The controller receives the callback and a suspending block that runs the suspending
        // `bid` above.
        controller.bid(callback) { bid(adSize, loadParams) }
    }

    public fun destroy() {
        // Setting the flag first stops `ensureInstance` and `fireDisplay` from acting while
        // teardown proceeds.
        if (isDestroyed) return
        isDestroyed = true
        cancelDisplayWatch()
        renderJob?.cancel()
        renderJob = null
        splitBid?.destroy()
        val scope = coroutineScope
        val adService = this.adService
        // Views are captured before `sceneResults` is cleared, so they can still be destroyed on
        // destroyScope after this view's scopes are cancelled.
        val results = sceneResults.filterIsInstance<AdView.LoadSuccess>().map { it.view }
        sceneResults = emptyList()
        // Any exception from detaching children is swallowed so the rest of the teardown still
        // runs.
        try { removeAllViews() } catch (_: Throwable) {}
        session = null
        // With these fields nulled, later `load`, `bid` and `load(bidResult)` calls report
        // "Instance is destroyed".
        this.adService = null
        splitBid = null
        // Teardown runs on destroyScope so it outlives this view's own scopes.
        launchDestroy {
            results.forEach { it.destroy() }
        }

        val reportScope = reportScope
        launchDestroy {
            // Order matters here: rendering and bidding stop first, then the session is destroyed,
            // and reports get REPORT_DRAIN_MS to drain before reportScope is cancelled.
            scope.cancel()
            adService?.destroySession()
            delay(REPORT_DRAIN_MS)
            reportScope.cancel()
        }
    }

    /**
     * Requests and loads a banner ad. Returns once the bid has resolved;
     * rendering then continues in the background.
     */
    public suspend fun load(
        adSize: AdSize   = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
    ): BannerLoadResult = coroutineScope.async {
        // Runs as an async on coroutineScope, so `destroy` cancels it, and `await` then throws
        // CancellationException to the caller.
        renderJob?.cancel()
        renderJob = null
        ensureInstance()
        cancelDisplayWatch()
        val adService = adService ?: return@async BannerLoadFailure("Instance is destroyed")
        val p = AdService.LoadParams.from(
            loadParams.copy(testMode = testModeHelper.isTestMode(loadParams.testMode)),
            adSize,
            false,
        )
        when (val r = adService.load(p)) {
            is AdService.Result.Success -> {
                flowLog("bid-success")
                // Rendering continues in renderJob after this function returns the bid outcome.
                renderJob = coroutineScope.async { show(adSize, r.loadResult) }
                // A missing responseInfo is replaced by an empty `ResponseData()`, so success
                // always carries one.
                BannerLoadSuccess(r.loadResult.responseInfo ?: ResponseData())
            }
            is AdService.Result.Failure -> {
                flowLog("bid-failure", r.error)
                BannerLoadFailure(r.error ?: "unknown error")
            }
        }
    }.await()

    /** Renders a bid previously obtained from [bid]. */
    public fun load(bidResult: BidResult.Success) {
        val controller = splitBid
        // After destroy, the failure goes to onFailed, since this overload has no return value.
        if (controller == null) { onFailed?.invoke("Instance is destroyed"); return }
        controller.load(bidResult)
    }

    public fun load(
        adSize: AdSize = AdSize.BANNER_320x50,
        loadParams: LoadParams = LoadParams(),
        callback: (BannerLoadResult) -> Unit,
    ) {
        val answer = OneShotAnswer(callback)
        // The completion handler covers paths where the block never delivered a result.
        // Cancellation, such as from destroy, maps to "Instance is destroyed", and any other
        // exception maps to its message.
        coroutineScope.launch { answer.invoke(load(adSize, loadParams)) }
            .invokeOnCompletion { e ->
                if (e != null) {
                    if (e is CancellationException) {
                        answer.invoke(BannerLoadFailure("Instance is destroyed"))
                    } else {
                        answer.invoke(BannerLoadFailure(e.message ?: "load failed"))
                    }
                }
            }
    }

    /**
     * No-op.
     */
    public fun pause() {}

    /**
     * No-op.
     */
    public fun resume() {}

    companion object {
        private const val DESTROYED = "Instance is destroyed"
        private const val REPORT_DRAIN_MS = 2_000L
        /**
         * Shared by all three scopes: an uncaught coroutine exception only prints its stack trace.
         */
        private val crashHandler = CoroutineExceptionHandler { _, t -> t.printStackTrace() }
        /**
         * SupervisorJob keeps one failing teardown step from cancelling the others. No dispatcher
         * is set here; launchDestroy adds solriviaMain.
         */
        private val destroyScope = CoroutineScope(CoroutineName("SolriviaBannerDestroy") + SupervisorJob() + crashHandler)

        private fun launchDestroy(block: suspend CoroutineScope.() -> Unit): Job =
            destroyScope.launch(solriviaMain, block = block)

        /**
         * Example: right after `dismiss` calls `removeAllViews`, childCount is 0, so the container
         * is not viewable whatever the default check says.
         */
        internal fun containerViewable(view: View): Boolean =
            ((view as? ViewGroup)?.childCount ?: 0) > 0 &&
                ViewabilityTracker.defaultIsViewable(view)
    }
}
