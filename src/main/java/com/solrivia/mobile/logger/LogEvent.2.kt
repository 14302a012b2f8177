/*
 * Describes one logging event as an immutable value that kotlinx.serialization can encode and
 * decode, using snake_case keys where SerialName gives them. Only source, eventName and timestamp
 * must be supplied; every other field defaults to null.
 */
package com.solrivia.mobile.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without SerialName use their Kotlin name as the key, so renaming one changes the
 * serialized format.
 */
@Serializable
data class LogEvent(
    val source: LogSource,
    @SerialName("event_name")
    val eventName: String,
    val timestamp: Long,
    @SerialName("app_key")
    val appKey: String? = null,
    val bundle: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val ifa: String? = null,
    @SerialName("unique_id")
    val uniqueId: String? = null,
    @SerialName("displaymanagerver")
    val displayManagerVer: String? = null,
    @SerialName("app_version")
    val appVersion: String? = null,
    @SerialName("bid_id")
    val bidId: String? = null,
    @SerialName("request_id")
    val requestId: String? = null,
    @SerialName("opportunity_id")
    val opportunityId: String? = null,
    val placement: String? = null,
    val duration: Long? = null,
    val url: String? = null,
    val ipv4: String? = null,
    val ipv6: String? = null,
    @SerialName("error_code")
    val errorCode: Int? = null,
    val error: String? = null,
    val message: String? = null,
)
