// Stand-in for the Moloco SDK's ad info (MolocoAd.kt file facade): the ad unit, revenue and
// creative of a loaded ad.
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String, val revenue: Float?, val creativeId: String?)

fun createAdInfo(adUnitId: String, revenue: Float?, creativeId: String?): MolocoAd =
    MolocoAd(adUnitId, revenue, creativeId)

fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId, null, null)
