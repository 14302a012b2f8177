package com.solrivia.mobile.ads

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream

/**
 * Lets the ad load, detects success or failure, and hands intentional outbound
 * URLs back to the plugin.
 */
open class AdWebViewClient(private val timeoutMsec: Long? = null) : WebViewClient() {

    /** Called when the ad actually starts loading. */
    var onStartLoading: (() -> Unit)? = null

    /** Called once the rendered HTML is actually visible (main frame commit, or full finish as a fallback). */
    var onFinishLoading: (() -> Unit)? = null

    /** Called when the load times out or the render process is gone before the ad loaded. */
    var onError: ((String) -> Unit)? = null

    /** Called when an outbound URL should open externally. */
    var onOpenExternalLink: ((url: String?) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Ensures a failed load is reported exactly once. */
    private var isError: Boolean = false

    /** Ensures the ready path fires at most once. */
    private var isLoaded: Boolean = false

    /**
     * Resource failures, kept as "host:code" so a timeout error can list them.
     */
    private val resourceErrorList = LinkedHashSet<String>()

    /**
     * This can arrive before onPageFinished. markLoaded lets only the first of the two signals the
     * ready path.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        if (view == null) {
            Log.e(TAG, "onPageCommitVisible failed, WebView is null")
            return
        }
        // Earliest "visible" signal: the main frame content has been committed.
        markLoaded()
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        // After a timeout or a render-process loss, a late finish must neither signal ready nor
        // restyle the view.
        if (isError) return
        if (webView == null) {
            Log.e(TAG, "onPageFinished failed, WebView is null")
            return
        }

        Log.d(TAG, "onPageFinished: $webView")
        try {
            markLoaded()
            webView.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            Log.e(TAG, "onPageFinished failed for url: $url : ${Log.getStackTraceString(e)}")
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        if (webView == null) {
            Log.e(TAG, "onPageStarted failed, WebView is null")
            return
        }

        try {
            super.onPageStarted(webView, url, favicon)
            // A check is scheduled on every page start until the ad loads. Each check reads
            // isLoaded when it fires, so checks that fire after a load do nothing.
            if (!isLoaded && timeoutMsec != null) {
                mainHandler.postDelayed({ handleTimeout(webView, timeoutMsec) }, timeoutMsec)
            }
            onStartLoading?.invoke()
        } catch (e: Exception) {
            Log.e(TAG, "onPageStarted failed for url: $url : ${Log.getStackTraceString(e)}")
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?,
        error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        recordResourceError(request, error?.errorCode)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?,
        errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        recordResourceError(request, errorResponse?.statusCode)
    }

    /**
     * Reports the loss of the render process as an error if the ad has not
     * loaded or failed yet, then releases the view.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        try {
            val didCrash = detail?.didCrash()
            // Only the first outcome counts. A crash after a successful load just releases the
            // view.
            if (!isLoaded && !isError) {
                isError = true
                onError?.invoke("WebView render process gone (didCrash=$didCrash)")
            }
            (view as? AdWebView)?.release()
        } catch (_: Exception) {
        }
        // Do not crash the host application because a third-party page crashed.
        return true
    }

    /**
     * Main-frame requests with a scheme other than the own load schemes are
     * reported as blocked and answered with an empty 204 response.
     */
    override fun shouldInterceptRequest(view: WebView?,
        request: WebResourceRequest?): WebResourceResponse? {
        if (request == null) return null

        // Only main-frame loads are filtered; subresources go through untouched. Anything but
        // data: or about:, such as an automatic http redirect, counts as blocked.
        if (request.isForMainFrame && request.url?.scheme !in OWN_LOAD_SCHEME_SET) {
            (view as? AdWebView)?.reportBlockedNavigation(
                via = "intercept",
                url = request.url?.toString(),
            )
            val empty = ByteArray(0)
            // An empty 204 answers the frame, so the off-creative page never loads.
            return WebResourceResponse("text/plain", "utf-8", HTTP_NO_CONTENT, "No Content", emptyMap(), ByteArrayInputStream(empty))
        }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * A null request counts as having no gesture, so only a recent tap can let it through.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = handleNavigation(view, request?.url?.toString(), request != null && request.hasGesture())

    // Deprecated path: no gesture flag available; require a recent tap on the container.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleNavigation(view, url, false)

    /**
     * Hands a navigation made with a gesture, or right after a tap on the
     * [AdWebView], to [onOpenExternalLink]; otherwise reports it through
     * [AdWebView.reportBlockedNavigation]. The WebView itself never follows it.
     */
    private fun handleNavigation(view: WebView?, url: String?,
        container: Boolean): Boolean {
        Log.d(TAG, "shouldOverrideUrlLoading, url: $url")
        if (view == null) {
            Log.e(TAG, "shouldOverrideUrlLoading failed, WebView is null")
            // With no view, false leaves the load to the WebView.
            return false
        }

        try {
            val adWebView = view as? AdWebView
            // If the view is not an AdWebView and there is no gesture, the URL is neither opened
            // nor reported.
            if (container || adWebView?.wasRecentlyTapped == true) {
                onOpenExternalLink?.invoke(url)
            } else {
                adWebView?.reportBlockedNavigation("override", url)
            }
        } catch (e: Exception) {
            Log.e(TAG, "shouldOverrideUrlLoading failed for url: $url : ${Log.getStackTraceString(e)}")
        }

        // The frame is never navigated in place, even when the callback throws.
        return true
    }

    private fun handleTimeout(view: WebView?, timeoutMsec: Long) {
        if (isLoaded || isError) {
            return
        }
        // Set before release and onError, so a late commit or finish cannot report ready after a
        // timeout.
        isError = true
        (view as? AdWebView)?.release()
        val timeoutSs = timeoutMsec
        // For example, recorded entries "x:404" and "y:?" produce "; failed=x:404,y:?".
        val failedResources = if (resourceErrorList.isEmpty()) "" else "; failed=${resourceErrorList.joinToString(",")}"
        onError?.invoke("WebView load timed out in $timeoutSs ms$failedResources")
    }

    /** Reports the ad as ready exactly once, and only if it has not already failed. */
    private fun markLoaded() {
        if (isLoaded || isError) {
            return
        }
        isLoaded = true
        onFinishLoading?.invoke()
    }

    private fun recordResourceError(request: WebResourceRequest?, code: Int?) {
        val uri = request?.url ?: return
        // URIs without a host, such as data: URLs, are skipped. The cap of 10 keeps the timeout
        // message bounded. The set drops repeats of the same host and code and keeps first-seen
        // order.
        if (uri.host == null || resourceErrorList.size >= MAX_RESOURCE_ERRORS) {
            return
        }
        resourceErrorList.add("${uri.host}:${code?.toString() ?: "?"}")
    }

    companion object {

        private const val TAG = "AdWebViewClient"

        /** Schemes the creative itself produced while loading (data:, about:). */
        private val OWN_LOAD_SCHEME_SET = setOf("data", "about")

        private const val MAX_RESOURCE_ERRORS = 10

        private const val HTTP_NO_CONTENT = 204
    }
}
