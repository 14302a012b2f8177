package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.AdService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Cancels [ownScope], waits up to two seconds for pending reports,
 * destroys the ad session and finally cancels [reports].
 */
internal suspend fun runDestroy(
    ownScope: CoroutineScope,
    service: AdService,
    reports: CoroutineScope,
) {
    ownScope.cancel("InterstitialAdBase destroyed")
    // On timeout this yields null, and destruction continues after 2000 ms even if reports are
    // still running.
    withTimeoutOrNull(2000L) {
        joinReportChildren(reports)
    }
    service.destroySession()
    // Reports still unfinished after destroySession are cancelled here.
    reports.cancel("InterstitialAdBase destroyed")
}
