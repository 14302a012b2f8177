package com.solrivia.mobile.bannerads

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solrivia.mobile.ads.BaseMraidJsInterface

/**
 * MRAID JavaScript interface for banner ads.
 * Banners are always "inline" placement type (not "interstitial").
 */
internal class BannerMraidJsInterface(webView: WebView) : BaseMraidJsInterface(webView) {

    @JavascriptInterface
    override fun getPlacementType(): String = "inline"
}
