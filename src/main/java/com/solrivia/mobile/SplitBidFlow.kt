package com.solrivia.mobile

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.interstitialads.rethrowToHost
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Shared bid/load flow of split bidding.
 *
 * [bid] loads a bid through [adService], parks the won bid in [registry] under its `requestId` and
 * returns the [BidResult]. [load] is the publisher-initiated pull: it consumes the parked descriptor
 * for the bid's `requestId` and hands it to [startRender]; every failure on the way is reported via
 * [reportLoadError].
 *
 * All owner state (`scope`, `adService`, destroyed flag, `onFailed`) is injected, so ad formats differ
 * only by [T] and the [startRender] callback.
 */
class SplitBidFlow<T>(
    private val scope: CoroutineScope,
    private val adService: AdService,
    private val flowLog: (eventName: String, message: String?) -> Unit,
    private val isDestroyed: () -> Boolean,
    /** Publisher failure callback. */
    private val onFailed: (error: String) -> Unit,
    /** Owner render hook, invoked from [load] with the request id and the consumed descriptor. */
    private val startRender: (requestId: String, descriptor: T) -> Unit,
    private val loadBlocked: () -> String? = { null },
) {
    companion object {
        const val WON_BID_PENDING_ERROR = "previous won bid is pending load"

        /** Failure message when the instance is destroyed. */
        const val DESTROYED_ERROR = "Instance is destroyed"
    }

    /** Won bids waiting to be loaded, keyed by request id. */
    private val registry = SplitBidRegistry<T>(
        scope = scope,
        flowLog = flowLog,
        notifyLoss = { requestId, reason, bidPrice -> check(adService.notifyBidLoss(requestId, reason, bidPrice)) { "evaluate failed" } },
        notifyWin = { requestId -> check(adService.notifyBidWin(requestId)) { "evaluate failed" } },
        releaseSession = { requestId -> check(adService.releaseBid(requestId)) { "evaluate failed" } },
    )

    /** Logs a bid-phase failure and returns it as [BidResult.Failure]. */
    private fun bidFailure(error: String): BidResult.Failure {
        flowLog("bidding-bid-failure", error)
        return BidResult.Failure(error)
    }

    /** Reports a bid the registry refused as lost, logging the outcome. */
    private fun releaseRejectedBid(requestId: String) {
        // Launched so that bid returns without waiting for the loss notification; its outcome is
        // only logged.
        scope.launch {
            runCatching {
                check(adService.notifyBidLoss(requestId, "expired", 0.0)) { "evaluate failed" }
            }.onSuccess {
                flowLog("bidding-bid-loss", "rejected")
            }.onFailure { e ->
                flowLog("bidding-bid-loss", "failed: ${e.message}")
            }
        }
    }

    /**
     * Loads a bid on [scope] and returns its [BidResult]. A won bid is parked in [registry] under its
     * `requestId` with a resolved `expSec`; while a previous won bid is still pending, the bid fails.
     */
    suspend fun bid(loadParams: AdService.LoadParams, descriptorOf: (AdService.Result.Success) -> T): BidResult {
        if (isDestroyed()) return BidResult.Failure(DESTROYED_ERROR)
        return scope.async {
            flowLog("bidding-bid-start", null)
            // Only one won bid may wait for load at a time. A new bid fails until the pending one
            // is consumed or cleared.
            if (registry.hasWonBidPending()) {
                bidFailure(WON_BID_PENDING_ERROR)
            } else {
                // adService.load suspends; cancelling scope cancels it together with this coroutine.
                when (val res = adService.load(loadParams)) {
                    is AdService.Result.Success -> {
                        // A missing responseInfo is treated as empty data and is caught by the
                        // requestId check below.
                        val response = res.loadResult.responseInfo ?: ResponseData()
                        // return@async leaves only the async block, so the bid completes with this
                        // Failure.
                        val requestId = response.requestId ?: return@async bidFailure("requestId is null")
                        val expSec = BidTtl.resolveSec(response.expSec)
                        // The stored and returned result carry the resolved expSec, not the raw
                        // one.
                        val resolved = response.copy(expSec = expSec)
                        val result = BidResult.Success(resolved)
                        // When put refuses the bid, the won bid is still held by adService. It is
                        // released as an "expired" loss with price 0.0 and the bid fails.
                        if (registry.put(requestId, descriptorOf(res), result)) {
                            flowLog("bidding-bid-success", null)
                            result
                        } else {
                            // The registry refused the bid: release it as a loss.
                            releaseRejectedBid(requestId)
                            bidFailure(WON_BID_PENDING_ERROR)
                        }
                    }
                    is AdService.Result.Failure -> {
                        flowLog("bidding-bid-failure", res.error)
                        // A null error from adService still yields a non-null failure message.
                        BidResult.Failure(res.error ?: "unknown error")
                    }
                }
            }
        }.await()
    }

    /**
     * Runs [doBid] on [scope] and delivers its result to [callback] exactly once through a
     * [OneShotAnswer]. A cancelled run delivers "Instance is destroyed", any other throw a failure
     * with its message.
     */
    fun bid(callback: (BidResult) -> Unit, doBid: suspend () -> BidResult) {
        val answer = OneShotAnswer(callback)
        if (isDestroyed()) { answer.invoke(BidResult.Failure(DESTROYED_ERROR)); return }
        // On success the answer is already delivered, and OneShotAnswer drops later calls. A
        // failed or cancelled run, including one cancelled before it starts, reaches the answer
        // only here.
        scope.launch { answer.invoke(doBid()) }.invokeOnCompletion { e ->
            if (e != null) {
                // Cancellation is reported as destroyed. Any other throw from doBid becomes a
                // failure carrying its message.
                if (e is CancellationException) {
                    answer.invoke(BidResult.Failure(DESTROYED_ERROR))
                } else {
                    answer.invoke(BidResult.Failure(e.message ?: "bid failed"))
                }
            }
        }
    }

    /** Drops every pending registry entry. */
    fun clear() = registry.clear()

    /**
     * The publisher-initiated pull of a won bid:
     *
     *  * **destroyed** → failure through [onFailed] (`"Instance is destroyed"`).
     *  * **load blocked** → the blocking error is reported.
     *  * **missing `requestId`** → a load error is reported.
     *  * **registry miss** → a load error is reported.
     *
     * On a hit the consumed descriptor is handed to [startRender].
     */
    fun load(bidResult: BidResult.Success) {
        if (isDestroyed()) {
            // This runs synchronously, outside scope, and unlike reportLoadError it does not
            // notify adService.onAdError.
            try {
                onFailed(DESTROYED_ERROR)
            } catch (e: Throwable) {
                // Cancellation is rethrown so that it is never mistaken for a publisher callback
                // error.
                if (e is CancellationException) throw e
                flowLog("publisher-callback-threw", "onFailed: ${e.message}")
                rethrowToHost(e)
            }
            return
        }
        // reportLoadError suspends and load does not, so each error report is launched on scope
        // and load returns at once.
        loadBlocked()?.let { error -> scope.launch { reportLoadError(error) }; return }
        val requestId = bidResult.responseData.requestId ?: run { scope.launch { reportLoadError("Load failure: invalid bidResult, requestId is null") }; return }

        // consume removes the entry, so loading the same bid a second time reaches this miss.
        val loadedResult = registry.consume(requestId) ?: run { scope.launch { reportLoadError("Load failure: loaded result not found for request $requestId") }; return }

        flowLog("bidding-load-start", null)
        startRender(requestId, loadedResult)
    }

    /**
     * Runs [render] and turns any throw into a reported load error followed by [onError].
     * A [CancellationException] is rethrown.
     */
    suspend fun <R> renderGuard(onError: suspend (Throwable) -> R, render: suspend () -> R): R =
        try {
            render()
        } catch (e: Throwable) {
            // Cancellation is rethrown, so onError runs only for real render failures.
            if (e is CancellationException) throw e
            reportLoadError("Load failure: render failed: ${e.message}")
            onError(e)
        }

    /**
     * Logs a load error, hands it to the publisher callback ([onFailed]) and reports it to
     * `adService.onAdError`.
     */
    suspend fun reportLoadError(error: String) {
        flowLog("bidding-load", error)
        try {
            onFailed(error)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            flowLog("publisher-callback-threw", "onFailed: ${e.message}")
            rethrowToHost(e)
        }
        // adService learns of the error after the publisher callback has run.
        adService.onAdError(error)
    }
}
