/*
 * Serializable pair of optional dimensions; a missing width or height stays null.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.Serializable

@Serializable
data class Size(
    val width: Double? = null,
    val height: Double? = null,
)
