package com.solrivia.mobile.interstitialads

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.solrivia.mobile.ads.BaseMraidJsInterface

/**
 * MRAID bridge for interstitial placements: reports `getPlacementType() = "interstitial"`.
 */
class InterstitialMraidJsInterface(view: WebView) : BaseMraidJsInterface(view) {

    @JavascriptInterface
    override fun getPlacementType(): String = "interstitial"
}
