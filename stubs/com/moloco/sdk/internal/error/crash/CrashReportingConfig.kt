// Stand-in for the Moloco SDK's crash-reporting limits.
package com.moloco.sdk.internal.error.crash

class CrashReportingConfig(
    val maxStoredReports: Int, val maxDeliveryAttempts: Int, val maxAnrsPerScan: Int, val maxThreadsPerAnr: Int,
    val maxFramesPerStack: Int, val maxCauseDepth: Int, val reportTtlMs: Long
)
