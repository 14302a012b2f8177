// Stand-in for the Moloco ad renderer's DEC (end card) controller: its HTML, render options and
// privacy icon state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.internal.services.events.UserEventConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PrivacyIconState
import unnamed.ObservableState

class DecController(
    val dec: Any, val icon: Any?, val offset: Int, val context: Context, val eventTracker: UserEventConfig,
    val linkHandler: LinkHandler, val inlineProvider: InlineInstallHandler?
) {
    val html: String = dec.toString()
    val renderOptions: Any? = null
    val privacyIcon = PrivacyIcon()

    class PrivacyIcon {
        val state = ObservableState(PrivacyIconState())
    }

    fun onVastPrivacyIconDisplayed() {}

    fun onVastPrivacyIconClick() {}
}
