/*
 * Bundles screen, hardware, operating system, locale, carrier, connection and advertising
 * identifier details into one kotlinx-serializable value.
 */
package com.solrivia.mobile.ads

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any keys absent; only
 * limitAdTrackingEnabled falls back to true instead of null.
 */
@Serializable
data class DeviceData(
    val pxRatio: Float? = null,
    val width: Int? = null,
    val height: Int? = null,
    val manufacturer: String? = null,
    val model: String? = null,
    val hardware: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val language: String? = null,
    val userAgent: String? = null,
    val mccMnc: String? = null,
    val carrier: String? = null,
    val connectionType: Int? = null,
    val adId: String? = null,
    val limitAdTrackingEnabled: Boolean? = true,
    val publisherID: String? = null,
    val attStatus: Int? = null,
    val mediation: String? = null,
    val appSetId: String? = null,
    val appSetIdScope: Int? = null
)
