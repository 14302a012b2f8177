// Stand-in for the Moloco ad renderer's UI pieces: recomposition blocks and the web view composable.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import unnamed.PartModifier
import unnamed.UiComposer
import unnamed.UiModifier

class ActivityEffectRestart(val activity: Any?, val changed: Int)

class AdBadgeContainerRestart(val onBadgeEvent: Any?, val modifier: Any?, val onClick: Any?, val changed: Int, val kind: Int)

object AdWebViewComposables {
    fun WebViewContent(modifier: UiModifier, html: String, callback: () -> Unit, renderOptions: Any?,
                       composer: UiComposer, changed: Int) {
        composer.nodes.add(PartModifier("webViewContent", html, modifier))
    }
}
