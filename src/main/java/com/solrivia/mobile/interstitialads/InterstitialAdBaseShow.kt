/*
 * Suspends on the caller's pending dialog load. On success it opens adDialog with callbacks that
 * route close, display, script messages and window loss into the base's reporting. On failure it
 * hands the error text to reportBadCreative.
 */
package com.solrivia.mobile.interstitialads

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

// Awaits the pending load, then shows the dialog or reports the bad creative.
// Any failure releases the adShowing flag before propagating.
internal suspend fun InterstitialAdBase.showAfterLoad(job: Deferred<AdDialog.LoadResult>) {
    try {
        when (val result = job.await()) {
            AdDialog.LoadSuccess -> {
                adDialog.show(
                    AdDialog.ShowProps(),
                    AdDialog.ShowEvents(
                        { reportClosed() },
                        { reportDisplayed() },
                        { message ->
                            reportScope.launch {
                                // onFailed runs on reportScope through notifyPublisher, so a
                                // publisher throw is logged and then rethrown on the main thread.
                                notifyPublisher("scriptLog callback", { phase, detail -> flowLog(phase, detail) }) { onFailed?.invoke(message) }
                            }
                        },
                        { flowLogNow("ad-window-lost") },
                    )
                )
            }
            is AdDialog.LoadFailure -> reportBadCreative(result.error)
        }
    } catch (e: Throwable) {
        adShowing = false
        throw e
    }
}
