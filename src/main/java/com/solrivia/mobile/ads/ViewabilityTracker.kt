/*
 * Polls a view on the main thread every 100 ms and reports it viewable once the check has passed
 * for 1000 ms in a row, or expired once an elapsed-realtime deadline passes first. start and
 * cancel re-post themselves to the main looper, so tick and viewRef are only touched there. Each
 * start cancels earlier tracking, and tick holds the one live runnable. The view is held weakly,
 * so a collected view ends tracking with no callback.
 */
package com.solrivia.mobile.ads

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference

/**
 * Viewability tracking for a view.
 * Calls [onViewable] once the view has stayed viewable long enough, or [onExpired] when the deadline passes first.
 *
 * Default viewable condition (all must be met):
 * ```
 * - The view itself and all its ancestors are non-fully transparent (alpha ≥ 0.01)
 * - View is attached and visible
 * - The visible area ratio ≥ 50%
 * - Window has focus
 * - Viewable continuously for ≥ 1000ms
 *   ```
 */
class ViewabilityTracker(
        private val isViewable: (View) -> Boolean = Companion::defaultIsViewable
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Identity token: a queued run whose runnable is no longer this value exits without doing
     * anything.
     */
    private var tick: Runnable? = null
    private var viewRef: WeakReference<View>? = null

    fun cancel() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { cancel() }
            return
        }
        val runnable = tick
        val view = viewRef?.get()
        if (runnable != null && view != null) {
            view.removeCallbacks(runnable)
        }
        clear()
    }

    private fun clear() {
        tick = null
        viewRef = null
    }

    fun start(
            view: View,
            deadlineElapsedMs: Long? = null,
            onExpired: (() -> Unit)? = null,
            onViewable: () -> Unit
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { start(view, deadlineElapsedMs, onExpired, onViewable) }
            return
        }
        // Cancelling first means one tracker follows at most one view.
        cancel()
        val weakRef = WeakReference(view)
        viewRef = weakRef
        // Zero means the view was not viewable on the last poll; a failed check resets it, so
        // dwell must be continuous.
        var visibleSinceMs: Long = 0L
        val runnable =
                object : Runnable {
                    override fun run() {
                        try {
                            // A replaced or cancelled tick stops here
                            if (tick !== this) return
                            val current = weakRef.get()
                            if (current == null) {
                                clear()
                                return
                            }
                            val nowMs = SystemClock.elapsedRealtime()
                            // Compared with elapsedRealtime and strictly greater: with a deadline
                            // of 5000, a poll at 5000 still runs and one at 5001 expires.
                            if (deadlineElapsedMs != null && nowMs > deadlineElapsedMs) {
                                clear()
                                onExpired?.invoke()
                                return
                            }
                            if (isViewable(current)) {
                                if (visibleSinceMs == 0L) {
                                    visibleSinceMs = nowMs
                                }
                                // Example: first seen viewable at 2000 ms, a poll at 3000 ms gives
                                // a dwell of 1000 and fires.
                                val dwellMs = nowMs - visibleSinceMs
                                if (dwellMs >= DWELL_MS) {
                                    // Clearing before the callback leaves the tracker idle, so a
                                    // start called from inside onViewable is not wiped afterwards.
                                    clear()
                                    onViewable()
                                    return
                                }
                            } else {
                                visibleSinceMs = 0L
                            }
                            current.postDelayed(this, POLL_MS)
                        } catch (_: Throwable) {
                            clear()
                        }
                    }
                }
        tick = runnable
        view.postDelayed(runnable, POLL_MS)
    }

    companion object {
        const val MIN_ALPHA: Float = 0.01f
        const val POLL_MS: Long = 100L
        const val DWELL_MS: Long = 1000L
        const val MIN_VISIBLE_FRACTION: Double = 0.5

        internal fun defaultIsViewable(view: View): Boolean {
            if (!view.hasWindowFocus()) return false
            return isOnScreen(view)
        }

        internal fun isOnScreen(view: View): Boolean {
            if (!(view.isAttachedToWindow && view.isShown)) return false
            var cur: View? = view
            // Climbs parents until one is not a View.
            while (cur != null) {
                if (cur.alpha < MIN_ALPHA) return false
                val parent = cur.parent
                cur = if (parent is View) parent as View else null
            }
            // Long keeps width times height from overflowing Int.
            val totalArea = view.width.toLong() * view.height
            if (totalArea <= 0L) return false
            val visibleRect = Rect()
            if (!view.getGlobalVisibleRect(visibleRect)) return false
            val visibleArea = visibleRect.width().toLong() * visibleRect.height()
            // Example: a 200x100 view has an area of 20000, so a visible rect of 200x50 (10000)
            // just passes.
            return visibleArea >= totalArea * MIN_VISIBLE_FRACTION
        }
    }
}
