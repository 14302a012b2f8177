package com.solrivia.mobile.logger

/**
 * SDK runtime context carried by Kotlin logger events.
 *
 * @property bundle Application package or bundle identifier.
 * @property os Device operating system.
 * @property osv Operating system version.
 * @property appKey SDK application key.
 * @property displayManagerVer Display manager version.
 * @property appVersion SDK/app version if available.
 * @property ifa Advertising identifier if available.
 * @property uniqueId Stable local unique identifier if available.
 */
data class LogContext(
    val bundle: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val appKey: String? = null,
    val displayManagerVer: String? = null,
    val appVersion: String? = null,
    val ifa: String? = null,
    val uniqueId: String? = null,
)
