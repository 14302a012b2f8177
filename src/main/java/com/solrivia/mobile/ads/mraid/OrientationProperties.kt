/*
 * Holds MRAID orientation settings as a serializable data class; forceOrientation must be
 * supplied, while allowOrientationChange defaults to true.
 */
package com.solrivia.mobile.ads.mraid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrientationProperties(
    val allowOrientationChange: Boolean? = true,
    val forceOrientation: Orientation,
) {
    /**
     * Each constant is read and written as its lowercase serial name, such as "portrait".
     */
    enum class Orientation {
        @SerialName("portrait")
        PORTRAIT,

        @SerialName("landscape")
        LANDSCAPE,

        @SerialName("none")
        NONE,
    }
}
