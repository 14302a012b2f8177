package com.solrivia.mobile.js

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService

/**
 * Platform factory for [JavaScriptEngine] on Android.
 *
 * API 26+ uses [AndroidJavaScriptEngine] when the WebView probe and its construction succeed;
 * otherwise, and below API 26, an [UnsupportedJavaScriptEngine] is returned.
 */
public fun createJavaScriptEngine(
    context: Context,
    javaScriptModules: JavaScriptModules,
    bundleSource: JSBundleSource,
    logService: LogService,
    logContextProvider: () -> LogContext = { LogContext() },
): JavaScriptEngine =
    if (Build.VERSION.SDK_INT >= 26) {
        // Reflective probe for the WebView API; any failure here or in construction falls back
        // to the unsupported engine instead of throwing.
        runCatching {
            // The returned Method is discarded; only whether getMethod throws matters.
            WebView::class.java.getMethod("getCurrentWebViewPackage")
            // Built inside runCatching, so a constructor exception also yields
            // UnsupportedJavaScriptEngine.
            AndroidJavaScriptEngine(
                context,
                javaScriptModules,
                bundleSource,
                logService,
                logContextProvider,
            )
        }.getOrNull() ?: UnsupportedJavaScriptEngine()
    } else {
        // Below API 26 neither the probe nor engine construction runs.
        UnsupportedJavaScriptEngine()
    }
