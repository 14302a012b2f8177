package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

/**
 * Fidelity value of a scene together with the nonce, timestamp and signature that accompany it.
 */
@Serializable
data class Fidelity(
    val fidelity: Int? = null,
    val nonce: String? = null,
    val timestamp: String? = null,
    val signature: String? = null,
)
