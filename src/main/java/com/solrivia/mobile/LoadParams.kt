/*
 * Holds optional settings for an ad load in a serializable data class; each field defaults to
 * null, so an omitted value stays unset.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

@Serializable
data class LoadParams(
    val bidFloor: Double? = null,
    val placementName: String? = null,
    val testMode: Boolean? = null,
    val testGaid: String? = null,
    val userId: String? = null,
    val age: Int? = null,
    val gender: String? = null,
    val mediationAdFormat: String? = null,
)
