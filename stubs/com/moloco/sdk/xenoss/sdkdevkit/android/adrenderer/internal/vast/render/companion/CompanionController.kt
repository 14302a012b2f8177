// Stand-in for the Moloco ad renderer's companion ad controller.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import android.content.Context
import com.moloco.sdk.internal.services.events.UserEventConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler

class CompanionController(
    val companion: Any, val offset: Int, val context: Context, val eventTracker: UserEventConfig,
    val linkHandler: LinkHandler, val useComposeVideoPlayer: Boolean, val inlineProvider: InlineInstallHandler?
)
