package com.solrivia.mobile.interstitialads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Awaits the completion of every report coroutine launched into [reports].
 *
 * The children are snapshotted once before joining.
 */
internal suspend fun joinReportChildren(reports: CoroutineScope) {
    // Children launched after this snapshot are not awaited, and an empty scope returns at once.
    reports.coroutineContext.job.children.toList().forEach { it.join() }
}
