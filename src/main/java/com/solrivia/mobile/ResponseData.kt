/*
 * Serializable bid response fields, each nullable and null when absent.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val price: Double? = null,
    val requestId: String? = null,
    val bidId: String? = null,
    val expSec: Int? = null
)
