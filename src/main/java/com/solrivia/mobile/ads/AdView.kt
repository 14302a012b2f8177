package com.solrivia.mobile.ads

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import com.solrivia.mobile.ads.mraid.MraidEnv
import com.solrivia.mobile.ads.mraid.OrientationProperties
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.solriviaMain
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * One creative scene: an [AdWebView] with the MRAID bridge ("jsBridge") and the Solrivia bridge
 * ("solriviaBridge"), whose events are handed to the owner through the callback properties.
 */
open class AdView(
    context: Context,
    private val scene: WebViewScene,
    channel: WebViewChannel,
    private val enableStorage: Boolean = true,
    val adChoicesIconVisible: Boolean = false,
    createMraidInterface: (WebView) -> BaseMraidJsInterface = { BaseMraidJsInterface(it) },
) : FrameLayout(context) {

    sealed class LoadResult

    data class LoadSuccess(val view: AdView) : LoadResult()

    data class LoadFailure(val error: String) : LoadResult()

    /** A tap on the scene element with this index. */
    var onClick: ((elementIndex: Int) -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var adChoicesPlacement: AdChoicesPlacement? = null
    var onAdChoicesClick: ((url: String) -> Unit)? = null
    var onWebViewNavigationBlocked: ((reason: String) -> Unit)? = null
    var onWebViewClick: ((url: String) -> Unit)? = null
    var onSwitchScene: ((index: Int) -> Unit)? = null
    var onDisplayed: (() -> Unit)? = null
    var onOrientationPropertiesChange: ((OrientationProperties) -> Unit)? = null

    private val webView = AdWebView(context)
    private val mraid = createMraidInterface(webView)
    private val bridge = SolriviaJsInterface(
        "window.MRAID_ENV = ${DefaultJson.encodeToString(MraidEnv.serializer(), scene.mraidEnv ?: MraidEnv())};",
        webView,
        channel,
    )

    init {
        webView.onNavigationBlocked = { onWebViewNavigationBlocked?.invoke(it) }
        mraid.onClose = { onCloseClick?.invoke() }
        mraid.onOpen = { url -> url?.let { onWebViewClick?.invoke(it) } }
        mraid.onOrientationPropertiesChange = { onOrientationPropertiesChange?.invoke(it) }
        bridge.onClose = { onCloseClick?.invoke() }
        bridge.onSwitchScene = { onSwitchScene?.invoke(it) }
        webView.addJavascriptInterface(mraid, "jsBridge")
        webView.addJavascriptInterface(bridge, "solriviaBridge")
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Loads the scene's HTML; done once the page is visible, failed on error or timeout. */
    suspend fun load(): LoadResult = withContext(solriviaMain) {
        suspendCancellableCoroutine { continuation ->
            val client = AdWebViewClient(scene.timeoutMsec)
            client.onFinishLoading = {
                mraid.onReady()
                bridge.onReady()
                if (continuation.isActive) continuation.resume(LoadSuccess(this@AdView))
            }
            client.onError = { error -> if (continuation.isActive) continuation.resume(LoadFailure(error)) }
            client.onOpenExternalLink = { url -> url?.let { onWebViewClick?.invoke(it) } }
            webView.webViewClient = client
            webView.settings.domStorageEnabled = enableStorage
            webView.loadHtml(scene.baseUrl, scene.html)
        }
    }

    open fun openAdChoices(url: String) {
        onAdChoicesClick?.invoke(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onDisplayed?.invoke()
    }

    fun destroy() {
        bridge.destroy()
        webView.release()
        removeAllViews()
        webView.destroy()
    }
}
