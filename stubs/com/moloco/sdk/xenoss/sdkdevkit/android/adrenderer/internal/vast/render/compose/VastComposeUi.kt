// Stand-in for the Moloco ad renderer's composables (countdown timer, web view host, tracked
// container), their recomposition blocks, and the settings-stamp expiry check it keeps beside them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.SharedPreferences
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.TrackedViewType
import unnamed.PartModifier
import unnamed.UiComposer
import unnamed.UiModifier

object VastComposables {
    fun CountdownTimer(
        primaryColor: Any?, secondaryColor: Any?, modifier: UiModifier, strokeWidth: Float, size: Float,
        onClick: () -> Unit, textStyle: Any?, currentValue: Int, maxValue: Int, composer: UiComposer, changed: Int
    ) {
        composer.nodes.add(PartModifier("countdownTimer", currentValue, maxValue, modifier))
    }

    fun WebViewHost(webView: Any, modifier: UiModifier, onError: Any?, composer: UiComposer, changed: Int) {
        composer.nodes.add(PartModifier("webViewHost", webView, modifier))
    }
}

object ViewHelpers {
    /** True when the time stamp under key is missing or more than threshold minutes old. */
    fun isExpired(preferences: SharedPreferences, key: String, threshold: Long): Boolean {
        val stamp = preferences.getLong(key, 0L)
        return stamp <= 0L || System.currentTimeMillis() - stamp > threshold * 60_000L
    }

    fun TrackedContainer(
        modifier: UiModifier?, type: TrackedViewType, onEvent: (Any?) -> Unit, content: Any, composer: UiComposer,
        changed: Int, defaults: Int
    ) {
        composer.nodes.add(PartModifier("tracked", type, content))
    }
}

class DecContainerRestart(val controller: Any?, val onTap: Any?, val privacyIcon: Any?, val modifier: Any?, val changed: Int)

class WebViewHostRestart(val webViewRef: Any?, val modifier: Any?, val changed: Int, val kind: Int)
