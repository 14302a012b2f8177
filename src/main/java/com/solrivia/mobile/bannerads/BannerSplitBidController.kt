/*
 * Drives banner split bidding by wrapping SplitBidFlow and adapting its callbacks to two settable
 * listeners. bid builds a ShowDescriptor from each successful result. When the flow hands a bid to
 * render, the controller records its request id before calling onRender, so isCurrentRequest can
 * later check whether an id is the displayed one. destroy flips a flag that the flow polls, then
 * clears the flow.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.BidResult
import com.solrivia.mobile.SplitBidFlow
import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.solriviaNowMs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 横幅广告拆分竞价流程控制器。
 */
class BannerSplitBidController(
    private val adService: AdService,
    private val scope: CoroutineScope
) {
    // ── CoroutineScope & lifecycle ──
    constructor(adService: AdService) : this(
        adService,
        CoroutineScope(solriviaMain + CoroutineName("SolriviaBannerSplitBid") + SupervisorJob() + crashHandler)
    )

    /**
     * @param onFailed function to report Bid Failure
     * **/
    var onFailed: ((String) -> Unit)? = null

    /**
     *@param onRender  用于渲染结果
     * **/
    var onRender: (Function2<String, ShowDescriptor, Unit>)? = null

    @Volatile private var isDestroyed = false

    /**
     * The flow receives lambdas rather than values, so it reads isDestroyed and the listener
     * fields each time it calls them; setting onFailed or onRender after construction still takes
     * effect.
     */
    private val flow = SplitBidFlow<ShowDescriptor>(
        scope, adService, ::flowLog,
        { isDestroyed },
        { msg -> onFailed?.invoke(msg) },
        { requestId, descriptor ->
            currentRequestId = requestId
            // The id is stored before onRender runs, so isCurrentRequest(requestId) already
            // returns true inside the render callback.
            onRender?.invoke(requestId, descriptor)
        }
    )

    /** The request id of the bid handed to render last. */
    @Volatile private var currentRequestId: String? = null

    /**
     * Returns false until something renders, because currentRequestId starts null.
     */
    internal fun isCurrentRequest(requestId: String): Boolean = requestId == currentRequestId

    /** 日志函数 */
    private fun flowLog(event: String, detail: String? = null) {
        // The timestamp is taken before launching, so the log carries when the event happened, not
        // when the coroutine runs.
        val ts = solriviaNowMs()
        scope.launch {
            adService.sendLog(event, null, null, ts, detail)
        }
    }

    // ── 展示描述符（传递给外部渲染用） ──
    class ShowDescriptor(
        val adSize: AdSize,
        val result: AdService.Result.Success
    )

    // ── 公共方法 ──
    suspend fun bid(loadParams: AdService.LoadParams): BidResult {
        /**
         * When loadParams has no adSize, the descriptor falls back to BANNER_320x50.
         */
        return flow.bid(loadParams) { success -> ShowDescriptor(loadParams.adSize ?: AdSize.BANNER_320x50, success) }
    }

    internal fun bid(callback: (BidResult) -> Unit, doBid: suspend () -> BidResult) = flow.bid(callback, doBid)

    internal suspend fun <R> renderGuard(onError: suspend (Throwable) -> R, render: suspend () -> R): R {
        return flow.renderGuard(onError, render)
    }

    internal suspend fun routeDisplayTracking(requestId: String) {
        val success = adService.setDisplayedBid(requestId)
        // A failed display mark is only logged; onFailed is not called.
        if (!success) {
            flowLog("bidding-load","setDisplayedBid evaluate failed")
        }
    }

    fun load(bidResult: BidResult.Success) = flow.load(bidResult)

    fun destroy() {
        // A second destroy returns here without clearing the flow again.
        if (isDestroyed) return
        isDestroyed = true
        flow.clear()
    }

    private companion object {
        /**
         * Only the secondary constructor's scope uses this; uncaught coroutine exceptions there
         * are printed, and SupervisorJob keeps one failed child from cancelling the rest.
         */
        private val crashHandler =
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    }

}
