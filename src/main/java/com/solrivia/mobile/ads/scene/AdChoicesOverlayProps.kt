/*
 * Describes a serializable AdChoices overlay scene element, tagged "AdChoicesOverlay", carrying
 * its URL and a test flag that defaults to false.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AdChoicesOverlay")
internal data class AdChoicesOverlayProps(
    override val type: ElementType? = ElementType.AD_CHOICES_OVERLAY,
    val url: String,
    val isTest: Boolean = false,
) : Element() {

    companion object {
        const val TEST_MODE_LABEL = "testmode | report"
    }
}
