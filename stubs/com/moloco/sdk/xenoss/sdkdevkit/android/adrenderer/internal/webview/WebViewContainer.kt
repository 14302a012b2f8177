// Stand-in for the Moloco ad renderer's web view container: a frame that holds one web view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

class WebViewContainer(context: Context, val webView: WebView) : FrameLayout(context)
