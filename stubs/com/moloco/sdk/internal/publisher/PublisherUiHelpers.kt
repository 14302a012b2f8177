// Stand-in for the Moloco SDK's custom countdown timer composable.
package com.moloco.sdk.internal.publisher

import unnamed.PartModifier
import unnamed.UiComposer
import unnamed.UiModifier

object PublisherUiHelpers {
    /**
     * Colours, stroke, style and onClick go unused here, unlike the SDK's timer.
     */
    fun CustomCountdownTimer(
        primaryColor: Any?, secondaryColor: Any?, modifier: UiModifier, strokeWidth: Float, size: Float,
        onClick: () -> Unit, text: String?, textStyle: Any?, currentValue: Int, maxValue: Int, composer: UiComposer,
        changed: Int
    ) {
        composer.nodes.add(PartModifier("customCountdownTimer", text, currentValue, maxValue, modifier))
    }
}
