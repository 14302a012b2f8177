package com.solrivia.mobile

import com.solrivia.mobile.interstitialads.rethrowToHost
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These callbacks suspend, so they can only be invoked from coroutines.
 */
internal typealias WinLossAction = suspend () -> Unit

internal fun BidResult.Success.clearActions() {
    notifyWinAction = null
    notifyLossAction = null
    onExpired = null
}

/**
 * Single-slot registry that keeps a loaded value together with its [BidResult.Success]
 * and wires the bid's win/loss actions when the value is stored.
 *
 * Lifecycle of the slot:
 *  - cleared without callbacks when the value is taken out ([consume]).
 *  - after a win the slot stays as a "won" placeholder until the bid's TTL elapses;
 *    expiry then clears it, releases the session and fires the publisher `onExpired`.
 *  - eviction / expiry of a non-won slot / [clear] report an expired loss and fire the
 *    publisher `onExpired`.
 */
@PublishedApi
internal class SplitBidRegistry<T>(
    private val scope: CoroutineScope,
    private val flowLog: (String, String?) -> Unit,
    private val notifyLoss: suspend (bidId: String, winnerNetwork: String, winnerPrice: Double) -> Unit,
    private val notifyWin: suspend (bidId: String) -> Unit,
    // Called when a won slot expires or is cleared.
    private val releaseSession: suspend (bidId: String) -> Unit = {},
) {
    // [won] marks that the win notification has been issued for this entry.
    @PublishedApi
    internal class Slot<T>(
        val requestId: String,
        val value: T,
        val bid: BidResult.Success,
        var won: Boolean = false,
    )

    // Eviction snapshot handed out of the lock so the publisher callback runs without
    // the registry lock held.
    @PublishedApi
    internal class Evicted(val requestId: String, val onExpired: (() -> Unit)?)

    private val lock = SyncLock()
    private var slot: Slot<T>? = null
    private var expiryJob: Job? = null

    // Only called from inside the lock.
    private fun cancelExpiryLocked() {
        expiryJob?.cancel()
        expiryJob = null
    }

    // Drops the slot and its expiry timer without firing any callback. Only called from
    // inside the lock.
    private fun clearSlotLocked() {
        cancelExpiryLocked()
        // Detaches the win/loss actions from the bid that is leaving the slot.
        slot?.let { it.bid.clearActions() }
        slot = null
    }

    // Releases a won bid's session on its own coroutine; a failure is only logged.
    private fun releaseSessionLater(bidId: String) {
        scope.launch {
            runCatching { releaseSession(bidId) }
                .onFailure { flowLog("bidding-bid-expired", "release failed: ${it.message}") }
        }
    }

    // Returns the occupant to report as expired, or null when the slot is empty or
    // already won. The slot is cleared either way.
    private fun evictLocked(): Evicted? {
        val e = slot
        // A won occupant is cleared without reporting a loss or calling onExpired; its session
        // is released instead.
        val evicted = if (e == null || e.won) null else Evicted(e.requestId, e.bid.onExpired)
        if (e != null && e.won) releaseSessionLater(e.requestId)
        clearSlotLocked()
        return evicted
    }

    // Reports an evicted occupant outside the lock: loss notification with the expiry
    // values, then the publisher's onExpired.
    private fun fireEvicted(evicted: Evicted?) {
        if (evicted == null) return
        flowLog("bidding-bid-expired", "evicted")
        // The loss is sent on its own coroutine. onExpired runs right away on the calling thread.
        scope.launch {
            runCatching {
                notifyLoss(evicted.requestId, EXPIRED_WINNER_NETWORK, EXPIRED_WINNER_PRICE)
            }.onFailure { flowLog("bidding-bid-loss", "failed: ${it.message}") }
        }
        try {
            evicted.onExpired?.invoke()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not logged or surfaced as a publisher error.
            throw e
        } catch (e: Throwable) {
            flowLog("publisher-callback-threw", "onExpired: ${e.message}")
            rethrowToHost(e)
        }
    }

    // Returns true only when the slot held this requestId and has been cleared. A different or
    // empty slot is left as it is.
    private fun invalidateLocked(requestId: String): Boolean {
        val current = slot
        if (current == null || current.requestId != requestId) return false
        clearSlotLocked()
        return true
    }

    // Must be called with the lock held. [fireLoss] false means the slot has already won:
    // expiry then releases the session instead of reporting a loss.
    private fun scheduleExpiryLocked(requestId: String, bidSuccess: BidResult.Success, fireLoss: Boolean = true) {
        cancelExpiryLocked()
        val ttlSec = BidTtl.resolveSec(bidSuccess.responseData.expSec)
        expiryJob = scope.launch {
            // The TTL is resolved in seconds and the delay takes milliseconds, so 30 seconds
            // becomes 30000 ms.
            delay(ttlSec * 1000L)
            // Read before the slot is cleared, which also clears the bid's actions.
            val onExpired = bidSuccess.onExpired
            val expired = lock.withLock {
                val current = slot
                // A pre-win timer may already be past its delay when the win cancels it, so the
                // won flag is checked again here. An after-win timer (fireLoss false) skips this
                // check and always clears its own slot.
                if (fireLoss && current != null && current.requestId == requestId && current.won) {
                    // The slot has won since this timer was scheduled: nothing to expire here.
                    false
                } else {
                    invalidateLocked(requestId)
                }
            }
            if (expired) {
                flowLog("bidding-bid-expired", if (fireLoss) null else "after win")
                if (fireLoss) {
                    scope.launch {
                        runCatching {
                            notifyLoss(requestId, EXPIRED_WINNER_NETWORK, EXPIRED_WINNER_PRICE)
                        }.onFailure { flowLog("bidding-bid-loss", "failed: ${it.message}") }
                    }
                } else {
                    releaseSessionLater(requestId)
                }
                if (onExpired != null) {
                    try {
                        onExpired.invoke()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        flowLog("publisher-callback-threw", "onExpired: ${e.message}")
                        rethrowToHost(e)
                    }
                }
            }
        }
    }

    // Installs the bid's loss/win actions. Both re-validate the slot under the lock so a
    // call after clear/replace/expiry is a no-op.
    private fun wireBidActionsLocked(requestId: String, bidSuccess: BidResult.Success) {
        bidSuccess.notifyLossAction = { winnerNetwork, winnerPrice ->
            // A loss after a win for this slot is ignored; otherwise the slot is dropped.
            val shouldNotify = lock.withLock {
                val current = slot
                // A loss reported after this slot has won is ignored. Any other loss drops the
                // slot only if it still holds this requestId.
                if (current != null && current.requestId == requestId && current.won) {
                    false
                } else {
                    invalidateLocked(requestId)
                }
            }
            if (shouldNotify) {
                scope.launch {
                    runCatching { notifyLoss(requestId, winnerNetwork, winnerPrice) }
                        .onFailure { flowLog("bidding-bid-loss", "failed: ${it.message}"); return@launch }
                    flowLog("bidding-bid-loss", "$winnerNetwork:$winnerPrice")
                }
            }
        }
        bidSuccess.notifyWinAction = {
            val winned = lock.withLock {
                val current = slot
                // Duplicate win calls, and wins for a replaced or cleared slot, return false, so
                // notifyWin is sent at most once per stored slot.
                if (current == null || current.requestId != requestId || current.won) return@withLock false
                current.won = true
                // The won slot stays until the TTL elapses; rescheduling cancels the
                // pending pre-win expiry.
                scheduleExpiryLocked(requestId, bidSuccess, fireLoss = false)
                true
            }
            if (winned) {
                scope.launch {
                    runCatching { notifyWin(requestId) }
                        .onFailure { flowLog("bidding-bid-win", "failed: ${it.message}"); return@launch }
                    flowLog("bidding-bid-win", null)
                }
            }
        }
    }

    fun hasWonBidPending(): Boolean = lock.withLock { slot?.won == true }

    // Stores the value, evicting a non-won occupant. Returns false when a won slot blocks
    // the store.
    fun put(requestId: String, value: T, bidSuccess: BidResult.Success): Boolean {
        var evicted: Evicted? = null
        val stored = lock.withLock {
            // A won placeholder is never replaced. The store is refused until its TTL expiry
            // clears it.
            if (slot?.won == true) return@withLock false
            evicted = evictLocked()
            slot = Slot(requestId, value, bidSuccess)
            wireBidActionsLocked(requestId, bidSuccess)
            scheduleExpiryLocked(requestId, bidSuccess)
            true
        }
        // Runs after the lock is released, so the publisher's onExpired never runs with the
        // registry lock held.
        fireEvicted(evicted)
        return stored
    }

    // Returns the stored value and drops the slot without any callbacks.
    fun consume(requestId: String): T? = lock.withLock {
        val current = slot
        // A mismatched requestId returns null and leaves the current slot in place.
        if (current == null || current.requestId != requestId) return@withLock null
        clearSlotLocked()
        current.value
    }

    fun clear() {
        fireEvicted(lock.withLock { evictLocked() })
    }

    companion object {
        /**
         * An expiry is reported as a loss with this network name and a price of zero.
         */
        const val EXPIRED_WINNER_NETWORK = "expired"
        const val EXPIRED_WINNER_PRICE = 0.0
    }
}
