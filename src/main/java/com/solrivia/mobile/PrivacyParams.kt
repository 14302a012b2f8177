/*
 * Carries privacy and consent signals as a serializable value and merges a second set of them over
 * it.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

/**
 * Null means unset for every field but coppa. In withOverlay a non-null overlay field wins, while
 * coppa is ORed, so coppa true here and false in the overlay stays true.
 */
@Serializable
data class PrivacyParams @JvmOverloads constructor(
    val coppa: Boolean = false,
    val gdprApplies: Boolean? = null,
    val ageRestricted: Boolean? = null,
    val usPrivacy: String? = null,
    val userConsent: Boolean? = null,
    val gppString: String? = null,
    val tcfString: String? = null,
    val solriViaAppStoreUrl: String? = null,
) {
    /** These params with every value that [overlay] sets put over them. */
    fun withOverlay(overlay: PrivacyParams?): PrivacyParams =
        if (overlay == null) this else PrivacyParams(
            coppa || overlay.coppa,
            overlay.gdprApplies ?: gdprApplies,
            overlay.ageRestricted ?: ageRestricted,
            overlay.usPrivacy ?: usPrivacy,
            overlay.userConsent ?: userConsent,
            overlay.gppString ?: gppString,
            overlay.tcfString ?: tcfString,
            overlay.solriViaAppStoreUrl ?: solriViaAppStoreUrl,
        )
}
