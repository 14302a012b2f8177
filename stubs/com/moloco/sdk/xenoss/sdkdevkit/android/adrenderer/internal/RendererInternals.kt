// Stand-in for Moloco ad renderer internals: its web view and the cache of them by id, the
// external link handler, the DEC tap handler and hex digits.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap

class AdWebView(context: Context) : WebView(context)

object WebViewCache {
    val webViews: MutableMap<Any?, Any?> = ConcurrentHashMap()
}

interface LinkHandler {
    fun open(url: String)
}

class DecTapHandler(val onTap: () -> Unit, val controller: Any, val continuation: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onTap()
        return Unit
    }
}

object HexDigits {
    val CHARS = "0123456789abcdef".toCharArray()
}
