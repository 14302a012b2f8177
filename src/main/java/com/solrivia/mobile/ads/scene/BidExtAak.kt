/*
 * Serializable holder for an optional jws string, which is null when absent.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable
data class BidExtAak(
    val jws: String? = null,
)
