/*
 * Tears down a banner session: cancels its own work, waits briefly for pending reports, destroys
 * the service session, then cancels the report scope.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun destroyBannerSession(
    ownScope: CoroutineScope,
    service: AdService?,
    reports: CoroutineScope
) {
    ownScope.cancel("BannerView destroyed")
    // Give pending reports up to two seconds to finish.
    withTimeoutOrNull(2_000) {
        joinReportChildren(reports)
    }

    service?.destroySession()

    // Stops any reports still running after the two-second wait expired.
    reports.cancel("BannerView destroyed")
}
