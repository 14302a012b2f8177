/*
 * Lists the kinds of scene element, each read and written under the serial name in its annotation.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ElementType {
    @SerialName("Button")
    BUTTON,
    @SerialName("AdChoicesOverlay")
    AD_CHOICES_OVERLAY,
}
