package com.solrivia.mobile.ads

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * WebView that renders ad HTML and remembers when the user last touched it.
 * Navigation that did not follow a recent touch or gesture is reported through
 * [onNavigationBlocked].
 */
@SuppressLint("SetJavaScriptEnabled")
class AdWebView(context: Context) : WebView(context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Fired at most once if the creative attempts a blocked navigation. */
    var onNavigationBlocked: ((reason: String) -> Unit)? = null

    /**
     * Only read and written inside mainHandler posts, so it stays on the main thread. It is never
     * reset, so a view reports at most one blocked navigation in its lifetime.
     */
    private var blockedReported = false

    /** Uptime of the last ACTION_DOWN or ACTION_UP; 0 if the view was never touched. */
    @Volatile
    private var lastTouchAtMs: Long = 0

    init {
        settings.javaScriptEnabled = true
        // The creative must not open windows on its own ...
        settings.javaScriptCanOpenWindowsAutomatically = false
        // ... and has no business touching the device; lock the surface down.
        @Suppress("DEPRECATION")
        settings.pluginState = android.webkit.WebSettings.PluginState.OFF
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        // Never serve the ad from the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // No zoom controls and no overscroll bounce.
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        overScrollMode = OVER_SCROLL_NEVER
        // Render the HTML at the WebView's own width instead of a desktop viewport shrunk down to a phone.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Let creatives start media playback without a user gesture.
        settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Records WHEN the user touched — without consuming the event, so the page
     * still receives its click handlers — and loads the given HTML. The
     * timestamp tells tap-initiated navigation apart from the creative loading
     * (or redirecting) a page on its own.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun loadHtml(baseUrl: String?, html: String?) {
        // Returning false passes the event on to the WebView, so the page still gets its clicks.
        // Each call replaces the previous listener.
        setOnTouchListener { _, event ->
            if (
                event.actionMasked == MotionEvent.ACTION_DOWN ||
                event.actionMasked == MotionEvent.ACTION_UP
            ) {
                // Uptime ignores wall-clock changes, so adjusting the clock cannot widen or close
                // the tap window.
                lastTouchAtMs = SystemClock.uptimeMillis()
            }
            false
        }

        // A null html loads an empty page instead of failing.
        loadDataWithBaseURL(baseUrl, html ?: "", "text/html", "utf-8", null)
    }

    /** Whether the user touched the view within [CLICK_TAP_WINDOW_MS]. */
    val wasRecentlyTapped: Boolean
        get() {
            // Read the volatile field once, so the zero check and the subtraction use the same
            // value even if a touch lands in between.
            val touch = lastTouchAtMs
            // For example, a touch at 10_000 counts until uptime 14_999 (a gap of 4_999 < 5_000),
            // but not at 15_000.
            return touch != 0L && SystemClock.uptimeMillis() - touch < CLICK_TAP_WINDOW_MS
        }

    /**
     * Pauses the page, stops loading, blanks the content and history, and
     * removes the known JavaScript interfaces.
     */
    fun release() {
        onPause()
        stopLoading()
        // The about scheme is one of the client's own load schemes, so this blanking is not
        // reported as a blocked navigation.
        loadUrl("about:blank")
        clearHistory()
        // Each removal has its own guard, so a failure on the first still lets the second run.
        try {
            removeJavascriptInterface("jsBridge")
        } catch (_: Throwable) {
        }
        try {
            removeJavascriptInterface("solriviaBridge")
        } catch (_: Throwable) {
        }
    }

    /**
     * Delivers the blocked-navigation signal to the owning container, at most
     * once, on the main thread.
     */
    fun reportBlockedNavigation(via: String, url: String?) {
        // Only the host goes into the reason; path and query are dropped. A null url or a URL
        // without a host gives "?".
        val host = url?.let { Uri.parse(it).host } ?: "?"
        val reason = "$via host=$host"
        // Callers can be on a WebView worker thread, so the flag check and the callback run on the
        // main thread. Several blocked requests in a row still produce one report.
        mainHandler.post {
            if (!blockedReported) {
                blockedReported = true
                onNavigationBlocked?.invoke(reason)
            }
        }
    }

    companion object {
        // A navigation within this window after a touch counts as tap-initiated.
        private const val CLICK_TAP_WINDOW_MS = 5_000L
    }
}
