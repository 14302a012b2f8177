// Stand-in for the Moloco ad renderer's linear (video) ad controller.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import android.content.Context
import com.moloco.sdk.internal.services.events.UserEventConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.PlayerSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderData

class LinearAdController(
    val linear: VastRenderData.Linear, val useComposeVideoPlayer: Boolean, val closeOnAdCompletionOverride: Boolean?,
    val adTimer: Int, val displayCloseButton: Boolean, val displayRemainingTimeField: Boolean, val context: Context,
    val eventTracker: UserEventConfig, val linkHandler: LinkHandler, val inlineProvider: InlineInstallHandler?,
    val settings: PlayerSettings?
)
