package com.solrivia.mobile.bannerads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

// Waits for every child job of the report scope, using a snapshot of the children.
internal suspend fun joinReportChildren(reports: CoroutineScope) {
    // Children launched after this snapshot are not awaited.
    for (c in reports.coroutineContext.job.children.toList()) c.join()
}
