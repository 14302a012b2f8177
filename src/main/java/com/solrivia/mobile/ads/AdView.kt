/*
 * Hosts an HTML creative and connects its bridge events to callbacks that the owner assigns. The
 * owner sets the callbacks and adChoicesPlacement, then calls load. On the main dispatcher, load
 * draws the template overlays, installs a client and starts the page, then resumes with
 * LoadSuccess or LoadFailure. destroy tears down the bridge and the web view after the last use.
 */
package com.solrivia.mobile.ads

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.solrivia.mobile.R
import com.solrivia.mobile.ads.mraid.MraidEnv
import com.solrivia.mobile.ads.mraid.OrientationProperties
import com.solrivia.mobile.ads.scene.AdChoicesOverlayProps
import com.solrivia.mobile.ads.scene.ButtonAction
import com.solrivia.mobile.ads.scene.ButtonProps
import com.solrivia.mobile.ads.scene.Element
import com.solrivia.mobile.ads.scene.Position
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.ktx.toColor
import com.solrivia.mobile.ktx.dpToPx
import com.solrivia.mobile.solriviaMain
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * One creative scene: an [AdWebView] with the MRAID bridge ("jsBridge") and the Solrivia bridge
 * ("solriviaBridge"), whose events are handed to the owner through the callback properties, and the
 * scene's template elements (buttons, AdChoices) drawn over it.
 */
open class AdView(
    context: Context,
    private val scene: WebViewScene,
    channel: WebViewChannel,
    private val enableStorage: Boolean = true,
    val adChoicesIconVisible: Boolean = false,
    createMraidInterface: (WebView) -> BaseMraidJsInterface = { BaseMraidJsInterface(it) },
) : FrameLayout(context) {

    // The outcome of load. A page error or timeout arrives as LoadFailure, not as an exception.
    sealed class LoadResult

    data class LoadSuccess(val view: AdView) : LoadResult()

    data class LoadFailure(val error: String) : LoadResult()

    /** A tap on the scene element with this index. */
    var onClick: ((elementIndex: Int) -> Unit)? = null
    // Fired by a close from either bridge, and by a template close button unless that button
    // disables the default behavior.
    var onCloseClick: (() -> Unit)? = null
    // Read when load draws the template, so it must be set before load. BANNER pins the AdChoices
    // mark to the top right.
    var adChoicesPlacement: AdChoicesPlacement? = null
    var onAdChoicesClick: ((url: String) -> Unit)? = null
    var onWebViewNavigationBlocked: ((reason: String) -> Unit)? = null
    var onWebViewClick: ((url: String) -> Unit)? = null
    var onSwitchScene: ((index: Int) -> Unit)? = null
    var onDisplayed: (() -> Unit)? = null
    var onOrientationPropertiesChange: ((OrientationProperties) -> Unit)? = null

    private val webView = AdWebView(context)
    private val closeButtons = mutableListOf<View>()
    // Built by the injected factory, so a subclass or test can supply its own MRAID interface over
    // the same web view.
    private val mraid = createMraidInterface(webView)
    // The first argument is a script line that sets window.MRAID_ENV to the scene's MRAID
    // environment as JSON, or to a default MraidEnv when the scene has none.
    private val bridge = SolriviaJsInterface(
        "window.MRAID_ENV = ${DefaultJson.encodeToString(MraidEnv.serializer(), scene.mraidEnv ?: MraidEnv())};",
        webView,
        channel,
    )

    init {
        // Each lambda reads the callback property when the event fires, not when it is wired.
        // Callbacks assigned after construction therefore still take effect.
        webView.onNavigationBlocked = { onWebViewNavigationBlocked?.invoke(it) }
        mraid.onClose = { onCloseClick?.invoke() }
        // A null URL from an MRAID open is dropped rather than forwarded.
        mraid.onOpen = { url -> url?.let { onWebViewClick?.invoke(it) } }
        mraid.onOrientationPropertiesChange = { onOrientationPropertiesChange?.invoke(it) }
        bridge.onClose = { onCloseClick?.invoke() }
        bridge.onSwitchScene = { onSwitchScene?.invoke(it) }
        // Only CLOSE-action buttons are collected, so only those are toggled. The list stays empty
        // until load draws the template.
        bridge.onNativeCloseVisible = { visible ->
            closeButtons.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
        }
        // Both interfaces are registered before any page loads, so the page's scripts can reach
        // them from the start.
        webView.addJavascriptInterface(mraid, "jsBridge")
        webView.addJavascriptInterface(bridge, "solriviaBridge")
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Draws the template's elements once the owner has set its callbacks; a tap reports the element's index. */
    private fun addTemplateElements() {
        // A scene without a template draws nothing. Each element keeps its list index, and onClick
        // reports that index.
        scene.template?.forEachIndexed { index, element ->
            val view = when (element) {
                is ButtonProps -> LayoutInflater.from(context).inflate(R.layout.button_close, this, false).also { button ->
                    element.tintColor?.toColor()?.let { button.backgroundTintList = ColorStateList.valueOf(it) }
                    if (element.action == ButtonAction.CLOSE) closeButtons += button
                }
                is AdChoicesOverlayProps -> {
                    // Without an icon or a placement for it, the AdChoices mark is not drawn.
                    if (!adChoicesIconVisible && adChoicesPlacement == null) return@forEachIndexed
                    TextView(context).apply {
                        text = if (element.isTest) AdChoicesOverlayProps.TEST_MODE_LABEL else "AdChoices"
                        // The background is black at 0x99 alpha, which is about 60 percent
                        // opacity.
                        setBackgroundColor(0x99000000.toInt())
                        setTextColor(0xFFFFFFFF.toInt())
                    }
                }
            }
            // onClick fires first for every element. Then an AdChoices mark opens its URL, and a
            // CLOSE button closes unless disableDefaultBehavior is true; a null value counts as
            // false.
            view.setOnClickListener {
                onClick?.invoke(index)
                if (element is AdChoicesOverlayProps) openAdChoices(element.url)
                if (element is ButtonProps && element.action == ButtonAction.CLOSE && element.disableDefaultBehavior != true) onCloseClick?.invoke()
            }
            addView(view, elementLayoutParams(element))
            // If visible is false, the view is hidden for good. A positive visibleDelayMs keeps
            // the view INVISIBLE, so it still holds its space, until the delay passes; for
            // example, 2000 shows it two seconds after load draws it.
            if (element.visible == false) {
                view.visibility = View.GONE
            } else if ((element.visibleDelayMs ?: 0L) > 0L) {
                view.visibility = View.INVISIBLE
                postDelayed({ view.visibility = View.VISIBLE }, element.visibleDelayMs!!)
            }
        }
    }

    private fun elementLayoutParams(element: Element): LayoutParams {
        // Sizes and margins are given in dp. A missing value yields null, which falls back to
        // WRAP_CONTENT or a zero margin.
        fun dp(value: Double?) = value?.dpToPx(context)?.toInt()
        val params = LayoutParams(
            dp(element.size?.width) ?: LayoutParams.WRAP_CONTENT,
            dp(element.size?.height) ?: LayoutParams.WRAP_CONTENT,
        )
        // Under BANNER placement, the AdChoices mark ignores its own positions and goes to the top
        // right.
        val positions = if (element is AdChoicesOverlayProps && adChoicesPlacement == AdChoicesPlacement.BANNER) {
            listOf(Position.TOP, Position.RIGHT)
        } else {
            element.position.orEmpty()
        }
        // Positions are ORed into one gravity: TOP and RIGHT give Gravity.TOP or Gravity.RIGHT.
        // With no positions the gravity stays NO_GRAVITY, which puts the view at the frame's top
        // left.
        params.gravity = positions.fold(Gravity.NO_GRAVITY) { gravity, position ->
            gravity or when (position) {
                Position.TOP -> Gravity.TOP
                Position.RIGHT -> Gravity.RIGHT
                Position.BOTTOM -> Gravity.BOTTOM
                Position.LEFT -> Gravity.LEFT
                Position.CENTER_VERTICAL -> Gravity.CENTER_VERTICAL
                Position.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
            }
        }
        params.setMargins(dp(element.marginLeft) ?: 0, dp(element.marginTop) ?: 0, dp(element.marginRight) ?: 0, dp(element.marginBottom) ?: 0)
        return params
    }

    /** Loads the scene's HTML; done once the page is visible, failed on error or timeout. */
    suspend fun load(): LoadResult = withContext(solriviaMain) {
        // Both callbacks check isActive, so only the first of finish or error resumes. Neither one
        // resumes after cancellation, and a second resume would throw.
        suspendCancellableCoroutine { continuation ->
            val client = AdWebViewClient(scene.timeoutMsec)
            // Both bridges are told the page is ready before the caller resumes.
            client.onFinishLoading = {
                mraid.onReady()
                bridge.onReady()
                if (continuation.isActive) continuation.resume(LoadSuccess(this@AdView))
            }
            client.onError = { error -> if (continuation.isActive) continuation.resume(LoadFailure(error)) }
            // Template elements are drawn here, after the owner has set its callbacks and
            // placement and before the page starts loading.
            addTemplateElements()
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
        // Fires on every attach, so a view that is moved between parents reports being displayed
        // again.
        onDisplayed?.invoke()
    }

    // The bridge is torn down first. The web view is then released, every child is detached, and
    // the web view is destroyed only once it is out of the layout.
    fun destroy() {
        bridge.destroy()
        webView.release()
        removeAllViews()
        webView.destroy()
    }
}
