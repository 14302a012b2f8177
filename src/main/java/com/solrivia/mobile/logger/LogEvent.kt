/*
 * Defines the JSON settings and the flat event record that FetchLogService sends inside a log_list
 * request; kotlinSdkEvent fills the record from a LogContext.
 */
package com.solrivia.mobile.logger

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

val LoggerJson = Json {
    explicitNulls = false
    // Properties left at their default are skipped, and explicitNulls drops any other null, so the
    // payload holds only the fields a caller set.
    encodeDefaults = false
}

/**
 * A log event.
 */
@Serializable
data class LogEvent(
    val source: LogSource,
    val eventName: String,
    val eventTimestamp: Long,
    val ak: String? = null,
    val bid: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val ifa: String? = null,
    val uid: String? = null,
    val displayManagerVer: String? = null,
    val appVersion: String? = null,
    val adx: String? = null,
    val w: Int? = null,
    val h: Int? = null,
    val v_w: Int? = null,
    val v_h: Int? = null,
    val format: String? = null,
    val viewId: String? = null,
    val creativeId: String? = null,
    val errorCode: Int? = null,
    val error: String? = null,
    val msg: String? = null,
)
