/*
 * Serializable ad width and height pair, with preset banner dimensions kept as companion
 * constants.
 */
package com.solrivia.mobile.ads

import kotlinx.serialization.Serializable

/**
 * Ad dimension
 */
@Serializable
data class AdSize(
    val width: Int,
    val height: Int
) {
    /**
     * Each preset is one shared instance, and data class equality still matches a new AdSize with
     * the same width and height.
     */
    companion object {
        // Predefined sizes for common ad formats
        val BANNER_320x50 = AdSize(320, 50)
        val BANNER_300x250 = AdSize(300, 250)
        val BANNER_468x60 = AdSize(468, 60)
        val BANNER_320x100 = AdSize(320, 100)
        val BANNER_728x90 = AdSize(728, 90)
        val BANNER_160x600 = AdSize(160, 600)
    }
}
