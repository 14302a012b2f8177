/*
 * Serializable bid-token parameters, where every field defaults to empty or zero when absent.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

@Serializable
data class BidTokenParams(
    val format: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val placementID: String = ""
)
