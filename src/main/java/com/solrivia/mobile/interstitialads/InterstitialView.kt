package com.solrivia.mobile.interstitialads

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.BridgeRejectReporter
import com.solrivia.mobile.ads.WebViewChannel
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.js.modules.reportBridgeModuleCrash

import org.json.JSONException
import org.json.JSONObject

/**
 * The interstitial creative host view — an [AdView] bound to [InterstitialMraidJsInterface].
 * AdChoices links open in an in-view WebView sheet whose bridge closes it only on the
 * `adchoices:close` message.
 */
class InterstitialView(
    context: Context, scene: WebViewScene, webViewChannel: WebViewChannel
) : AdView(
    context, scene, webViewChannel,
    adChoicesIconVisible = true,
    createMraidInterface = { view -> InterstitialMraidJsInterface(view) },
) {

    // The open AdChoices WebView, or null when closed.
    private var adChoicesSheet: WebView? = null

    override fun openAdChoices(url: String) {
        openAdChoicesSheet(url)
    }

    private fun openAdChoicesSheet(url: String) {
        if (adChoicesSheet != null) return // already open — one sheet at a time
        try {
            val view = WebView(context)
            // A transparent background lets the ad show through until the page paints.
            view.setBackgroundColor(0)
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            // File and content access stay off, so the page cannot read local files or providers.
            view.settings.allowFileAccess = false
            view.settings.allowContentAccess = false
            view.settings.allowFileAccessFromFileURLs = false
            view.settings.allowUniversalAccessFromFileURLs = false
            // Compatibility mode lets some insecure subresources load instead of blocking all of
            // them.
            view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The bridge is called off the UI thread, so the close is posted to this view.
            view.addJavascriptInterface(AdChoicesBridge { post { closeAdChoicesSheet() } }, "solriviaAdChoices")
            view.loadUrl(url)
            addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            view.bringToFront()
            // Set only after setup succeeds; a throw before this leaves the field null, so a later
            // open tries again.
            adChoicesSheet = view
        } catch (e: Throwable) {
            // Reported instead of thrown, so the error does not reach the caller.
            reportBridgeModuleCrash("adChoicesSheet", e, null)
        }
    }

    private fun closeAdChoicesSheet() {
        val sheet = adChoicesSheet
        if (sheet != null) {
            removeView(sheet)
            // Taken out of the layout before destroy.
            sheet.destroy()
        }
        adChoicesSheet = null
    }

    override fun onDetachedFromWindow() {
        // Detaching the host also destroys any open sheet's WebView.
        closeAdChoicesSheet()
        super.onDetachedFromWindow()
    }

    // The sheet's bridge: closes the sheet only on the exact {type:"adchoices:close"} message;
    // a missing or non-JSON message is rejected, any other type is ignored.
    class AdChoicesBridge(private val onClose: () -> Unit) {
        private val rejectReporter = BridgeRejectReporter()

        @JavascriptInterface
        fun onMessage(json: String?) {
            if (json == null) { rejectReporter.reject("adChoices message missing or not a string"); return }
            try {
                // A missing type never matches, so only the exact close message closes the sheet.
                if (JSONObject(json).optString("type") == "adchoices:close") onClose()
            } catch (_: JSONException) {
                rejectReporter.reject("adChoices message not JSON")
            } catch (e: Throwable) {
                // Any other error is reported, not thrown back into the JavaScript call.
                reportBridgeModuleCrash("adChoicesBridge.onMessage", e, null)
            }
        }
    }
}
