/*
 * Sends a flow event as an error-free log entry, skipped when no service exists.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService

internal suspend fun sendFlowLog(service: AdService?, event: String, ts: Long, detail: String) {
    service?.sendLog(message = event, errorCode = null, error = null, timestamp = ts, detail = detail)
}
