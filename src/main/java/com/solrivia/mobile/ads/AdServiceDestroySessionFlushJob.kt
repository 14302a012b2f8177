/*
 * Runs the service's onDestroy for a resolved session handle and logs any failure as a session
 * event tagged with the ad id.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.js.AdSessionHandle
import java.util.concurrent.CancellationException

internal suspend fun AdService.destroySessionFlushJob(resolved: AdSessionHandle.Resolved) {
    // Failures never propagate, and a CancellationException is swallowed without being logged.
    runCatching { onDestroy() }
        .onFailure { e ->
            if (e is CancellationException) return@onFailure
            // No event is logged when solriviaMobileInternal is null.
            solriviaMobileInternal?.logSessionEvent(
                "ad-session-destroy-failed",
                e.message,
                "adId=${resolved.adId}"
            )
        }
}
