// Stand-in for the Moloco SDK's rewarded countdown timer spec.
package com.moloco.sdk.internal.ortb.model

class CountdownTimerSpec(
    val size: Float, val horizontalAlignment: Any?, val verticalAlignment: Any?, val primaryColor: Any?,
    val secondaryColor: Any?, val useDefaultTimer: Boolean, val customText: String?
)
