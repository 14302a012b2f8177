// Stand-in for the Moloco ad renderer's VAST render data (linear creative, companion, DEC end card,
// trackers), its web view reference and privacy icon state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class VastRenderData(
    val linear: Linear, val companion: Any?, val dec: Any?, val impressionTrackers: List<String>,
    val errorTrackers: List<String>
) {
    class Linear(val icon: Any?, val creative: Creative)

    class Creative(val clickThrough: String?)
}

class WebViewRef(val id: String)

class PrivacyIconState
