/*
 * Bridges an Android WebView to an MRAID-style JavaScript API. Geometry queries are answered from
 * the WebView's on-screen rectangle and the display metrics, and host events are pushed into the
 * page as scripts. Constructing the bridge registers layout and attach listeners on the WebView.
 * While it is attached, scroll and window-focus listeners on its ViewTreeObserver recompute
 * viewability and exposure, and a result only reaches the page when it differs from the last value
 * sent. Every script is posted to the WebView and runs only when window.mraid exists; most calls
 * from the page end with mraid.nativeCallComplete().
 */
package com.solrivia.mobile.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solrivia.mobile.ads.mraid.OrientationProperties
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.ktx.pxToDp
import java.util.Locale
import kotlinx.serialization.encodeToString

/**
 * Minimal MRAID bridge backed by the current WebView geometry and Android host capabilities.
 */
open class BaseMraidJsInterface(
    val webView: WebView,
) : MraidJsInterface {

    /**
     * Invoked by close(); if it throws, the error is logged and mraid.nativeCallComplete() is
     * still sent.
     */
    var onClose: (() -> Unit)? = null
    /**
     * Receives the url from open() only when the WebView is not an AdWebView or was recently
     * tapped.
     */
    var onOpen: ((url: String?) -> Unit)? = null
    /**
     * Receives the decoded properties from onOrientationPropertiesChanged(); it is not invoked for
     * a null string or when decoding throws.
     */
    var onOrientationPropertiesChange: ((properties: OrientationProperties) -> Unit)? = null
    /**
     * Global visible rect in pixels, captured one post after attachment; getDefaultPosition()
     * answers "{}" while it is null.
     */
    var defaultRect: Rect? = null

    /**
     * Starts as null so the first onViewableChange() call is always sent, whether it reports true
     * or false.
     */
    private var isViewable: Boolean? = null
    /**
     * Last exposure JSON sent; starting at null makes the first computed exposure always reach the
     * page.
     */
    private var lastExposureJson: String? = null

    companion object {
        private const val TAG = "BaseMraidJsInterface"

        // Reads the visible rect once layout has run, then reports exposure.
        internal fun refreshDefaultRect(mraid: BaseMraidJsInterface) {
            mraid.defaultRect = Rect().also {
                mraid.webView.getGlobalVisibleRect(it)
            }
            // Exposure is reported after the rect is stored, so it reflects the same layout.
            mraid.onExposureChange()
        }
    }

    /**
     * Kept in a field so the same listener instance can be removed on detach.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        onWindowFocusChangedHandler(this, hasFocus)
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        onScrollChangedHandler(this)
    }

    init {
        // Added once and never removed, so it fires for the whole life of the WebView, attached or
        // not.
        webView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChangedHandler(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
                v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                // Posted so the rect is read after the pending layout pass rather than before it.
                webView.post {
                    refreshDefaultRect(this@BaseMraidJsInterface)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Removing listeners from an observer that is no longer alive throws
                // IllegalStateException, so a dead observer is skipped.
                v.viewTreeObserver?.takeIf { it.isAlive }?.run {
                    removeOnWindowFocusChangeListener(windowFocusListener)
                    removeOnScrollChangedListener(scrollListener)
                }

                // Detach always tells the page the ad is not viewable and hidden, then recomputes
                // exposure.
                onViewableChange(false)
                onStateChange(MraidJsInterface.State.HIDDEN)
                onExposureChange()
            }
        })

        // When already attached, the attach callback does not fire for this attachment, so the
        // listeners and the defaultRect refresh are set up here.
        if (webView.isAttachedToWindow) {
            webView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
            webView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            webView.post {
                refreshDefaultRect(this@BaseMraidJsInterface)
            }
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext; returns null when no Activity wraps the
     * context.
     */
    private fun Context.findActivity(): Activity? {
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun isFullyVisible(view: View): Boolean {
        val rect = Rect()
        // True only when the clipped rect equals the full view size: a 320x50 view with 320x49
        // visible counts as not viewable.
        return view.getGlobalVisibleRect(rect) && rect.height() == view.height && rect.width() == view.width
    }

    fun onReady() {
        evaluateJavascript("mraid.onReady();")
    }

    fun onError(message: String, action: String) {
        // Both values are placed inside single quotes as given, so callers pass fixed words such
        // as "not_implemented".
        evaluateJavascript("mraid.onError('$message', '$action');")
    }

    fun onSizeChange(width: Int, height: Int) {
        evaluateJavascript("mraid.onSizeChange($width, $height);")
    }

    fun onStateChange(state: MraidJsInterface.State) {
        evaluateJavascript("mraid.onStateChange('${state.state}');")
    }

    fun onViewableChange(isViewable: Boolean) {
        // Repeated values are dropped, so a scroll that keeps the same viewability sends nothing.
        if (isViewable != this.isViewable) {
            this.isViewable = isViewable
            evaluateJavascript("mraid.onViewableChange($isViewable);")
        }
    }

    fun onExposureChange() {
        try {
            val exposureJson = buildExposureJson(webView)
            // Same dedup as viewability: unchanged exposure sends no script; on a throw,
            // lastExposureJson keeps its old value.
            if (exposureJson != lastExposureJson) {
                lastExposureJson = exposureJson
                evaluateJavascript("mraid.onExposureChange('$exposureJson');")
            }
        } catch (t: Throwable) {
            Log.e(TAG, "Failed onExposureChange() for MRAID: ${Log.getStackTraceString(t)}")
        }
    }

    @JavascriptInterface
    override fun close() {
        try {
            onClose?.invoke()
        } catch (t: Throwable) {
            Log.e(TAG, "Failed close() for MRAID: ${Log.getStackTraceString(t)}")
        }
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun createCalendarEvent(parameters: String?) {
        onError("not_implemented", "createCalendarEvent")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun expand() {
        expand(null)
    }

    @JavascriptInterface
    override fun expand(url: String?) {
        onError("not_implemented", "expand")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun getCurrentAppOrientation(): String {
        // Orientation comes from the configuration; locked is true only when the Activity requests
        // one of the four fixed orientations. With a landscape configuration and a sensor-based
        // request the result is {"orientation":"landscape","locked":false}; without an Activity,
        // locked is false.
        return try {
            val context = webView.context
            val orientation = context.resources.configuration.orientation.let { orientation ->
                if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                    "landscape"
                } else {
                    "portrait"
                }
            }

            val activity = context.findActivity()
            val currentOrientation = activity?.requestedOrientation
            val locked = currentOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                currentOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                currentOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ||
                currentOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

            """{"orientation":"$orientation","locked":$locked}"""
        } catch (t: Throwable) {
            Log.e(TAG, "Failed getCurrentAppOrientation() for MRAID: ${Log.getStackTraceString(t)}")
            """{"orientation":"portrait","locked":false}"""
        }
    }

    @JavascriptInterface
    override fun getCurrentPosition(): String? {
        val rect = Rect()
        // The returned boolean is not checked, so the rect is converted whatever it holds.
        webView.getGlobalVisibleRect(rect)
        return try {
            getPosition(rect)
        } catch (e: Exception) {
            Log.e(TAG, "Failed getCurrentPosition() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun getDefaultPosition(): String? {
        return try {
            // A null defaultRect, before the first post after attachment, yields "{}".
            defaultRect?.let(::getPosition) ?: "{}"
        } catch (e: Exception) {
            Log.e(TAG, "Failed getCurrentPosition() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun getLocation(): String? {
        onError("not_implemented", "getLocation")
        return "{}"
    }

    @JavascriptInterface
    override fun getMaxSize(): String? {
        val position = mutableMapOf<String, Int>()
        return try {
            val context = webView.context
            var width = webView.width
            var height = webView.height
            // Before layout the WebView reports zero size, so the full display size in pixels is
            // used instead.
            if (width <= 0 || height <= 0) {
                width = context.resources.displayMetrics.widthPixels
                height = context.resources.displayMetrics.heightPixels
            }

            position["width"] = width.pxToDp(context)
            position["height"] = height.pxToDp(context)

            DefaultJson.encodeToString(position)
        } catch (e: Exception) {
            Log.e(TAG, "Failed getMaxSize() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    private fun getPosition(rect: Rect): String {
        val position = mutableMapOf<String, Int>()
        val context = webView.context

        position["x"] = rect.left.pxToDp(context)
        position["y"] = rect.top.pxToDp(context)
        // Width and height are differences of the converted edges, not converted spans.
        position["width"] = rect.right.pxToDp(context) - rect.left.pxToDp(context)
        position["height"] = rect.bottom.pxToDp(context) - rect.top.pxToDp(context)

        return DefaultJson.encodeToString(position)
    }

    @JavascriptInterface
    override fun getPlacementType(): String? {
        onError("not_implemented", "getPlacementType")
        // Reports the error to the page and then answers null.
        return null
    }

    @JavascriptInterface
    override fun getScreenSize(): String? {
        val position = mutableMapOf<String, Int>()
        return try {
            val context = webView.context
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels

            position["width"] = width.pxToDp(context)
            position["height"] = height.pxToDp(context)

            DefaultJson.encodeToString(position)
        } catch (e: Exception) {
            Log.e(TAG, "Failed getMaxSize() for MRAID: ${Log.getStackTraceString(e)}")
            "{}"
        }
    }

    @JavascriptInterface
    override fun javaScriptCallback(handlerHash: String?, method: String?, value: String?) {
        // Arguments are ignored; the call only acknowledges completion to the page.
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun onOrientationPropertiesChanged(properties: String?) {
        if (properties != null) {
            try {
                onOrientationPropertiesChange?.invoke(
                    DefaultJson.decodeFromString(OrientationProperties.serializer(), properties),
                )
            } catch (t: Throwable) {
                Log.e(TAG, "Failed onOrientationPropertiesChanged() for MRAID: ${Log.getStackTraceString(t)}")
            }
        }
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun open(url: String?) {
        try {
            val adWebView = webView as? AdWebView
            // An AdWebView that was not recently tapped has the navigation reported as blocked and
            // onOpen is skipped; any other WebView always reaches onOpen.
            if (adWebView != null && !adWebView.wasRecentlyTapped) {
                adWebView.reportBlockedNavigation("mraid.open", url)
            } else {
                onOpen?.invoke(url)
            }
        } catch (t: Throwable) {
            Log.e(TAG, "Failed open() for MRAID: ${Log.getStackTraceString(t)}")
        }
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun playVideo(url: String?) {
        onError("not_implemented", "playVideo")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun resize() {
        onError("not_implemented", "resize")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun storePicture(url: String?) {
        onError("not_implemented", "storePicture")
        notifyMraidEventHandler()
    }

    @JavascriptInterface
    override fun supports(feature: String?): Boolean {
        // Every feature is reported unsupported, whatever the argument.
        return false
    }

    @JavascriptInterface
    override fun unload() {
        onError("not_implemented", "unload")
        notifyMraidEventHandler()
    }

    private fun notifyMraidEventHandler() {
        evaluateJavascript("mraid.nativeCallComplete();")
    }

    private fun evaluateJavascript(script: String) {
        // JavascriptInterface methods run off the main thread, and WebView methods must run on its
        // own thread, so each script is posted.
        webView.post {
            evaluateJavascriptForInstance(script, this)
        }
    }

    private fun buildExposureJson(view: View): String {
        val rootView = view
        // Long multiplication keeps the area from overflowing Int on very large views.
        val adArea = rootView.width.toLong() * rootView.height.toLong()
        val visibleRect = Rect()

        // A detached, unfocused, fully hidden or zero-sized view reports 0 percent with null
        // rectangles.
        if (!rootView.isAttachedToWindow ||
            !rootView.hasWindowFocus() ||
            !rootView.getGlobalVisibleRect(visibleRect) ||
            adArea <= 0L
        ) {
            return """{"exposedPercentage":0,"visibleRectangle":null,"occlusionRectangles":null}"""
        }

        val visibleArea = visibleRect.width().toLong() * visibleRect.height().toLong()
        // A 320x50 view (16000 px²) with 320x25 visible (8000 px²) gives 50.0, written as "50.00".
        val exposedPercentage = ((visibleArea.toDouble() / adArea.toDouble()) * 100.0)
            .coerceIn(0.0, 100.0)
        // Locale.US keeps the decimal separator a dot, so the number stays valid JSON in any
        // device locale.
        val exposedPercentageText = String.format(Locale.US, "%.2f", exposedPercentage)

        val rootLocation = IntArray(2)
        // With these offsets a fully visible view reports x and y of 0; if its top 20 px are
        // clipped, y is 20 px in dp.
        rootView.getLocationInWindow(rootLocation)

        val context = rootView.context
        // Offsets of the visible area from the view's in-window origin, converted to dp.
        val x = (visibleRect.left - rootLocation[0]).pxToDp(context)
        val y = (visibleRect.top - rootLocation[1]).pxToDp(context)
        val width = visibleRect.width().pxToDp(context)
        val height = visibleRect.height().pxToDp(context)

        // The JSON holds only double quotes and numbers, which lets onExposureChange() wrap it in
        // single quotes.
        return buildString {
            append("""{"exposedPercentage":""")
            append(exposedPercentageText)
            append(""","visibleRectangle":{"x":""")
            append(x)
            append(""","y":""")
            append(y)
            append(""","width":""")
            append(width)
            append(""","height":""")
            append(height)
            append("""},"occlusionRectangles":null}""")
        }
    }

    /**
     * Scrolling recomputes full visibility and exposure on every event; the dedup fields keep the
     * page from seeing repeats.
     */
    private fun onScrollChangedHandler(bmji: BaseMraidJsInterface) {
        bmji.onViewableChange(bmji.isFullyVisible(bmji.webView))
        bmji.onExposureChange()
    }

    /**
     * hasFocus is unused; buildExposureJson() reads hasWindowFocus() itself.
     */
    private fun onWindowFocusChangedHandler(bmji: BaseMraidJsInterface, hasFocus: Boolean) {
        bmji.onViewableChange(bmji.isFullyVisible(bmji.webView))
        bmji.onExposureChange()
    }

    private fun onLayoutChangedHandler(
        bmji: BaseMraidJsInterface,
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val width = right - left
        val height = bottom - top

        val oWidth = oldRight - oldLeft
        val oHeight = oldBottom - oldTop

        // Fires only when the size really changed, reported in dp; a move alone does not trigger it.
        if (width != oWidth || height != oHeight) {
            // Example: growing from 320x50 to 320x100 px at density 2 sends onSizeChange(160, 50)
            // if pxToDp divides by density.
            bmji.onSizeChange(width.pxToDp(v.context), height.pxToDp(v.context))
        }
        // Viewability is only recomputed while attached; exposure is recomputed either way and
        // yields zero when detached.
        if (v.isAttachedToWindow) {
            bmji.onViewableChange(bmji.isFullyVisible(bmji.webView))
        }
        bmji.onExposureChange()
    }
}

/**
 * Passed as the evaluateJavascript callback; the script's result is discarded.
 */
private fun ignoreJavascriptResult(@Suppress("UNUSED_PARAMETER") result: String?) = Unit

private fun evaluateJavascriptForInstance(script: String, bmji: BaseMraidJsInterface) {
    // The guard drops the script when the page has not defined window.mraid.
    val js = "javascript: if (window.mraid  ) { $script }"
    bmji.webView.evaluateJavascript(js, ::ignoreJavascriptResult)
}
