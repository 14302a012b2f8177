/*
 * Opens a URL in whatever app handles it by firing an ACTION_VIEW intent once the scheme check
 * passes; a blocked scheme or a failed launch is logged and the call returns quietly.
 */
package com.solrivia.mobile.ktx

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.solrivia.mobile.externalLinkScheme
import com.solrivia.mobile.isExternalLinkSchemeAllowed

/**
 * Delegate a [url] click to the system handler.
 */
internal fun Context.openExternalLink(url: String) {
    val scheme = externalLinkScheme(url) ?: "<none>"

    if (!isExternalLinkSchemeAllowed(url)) {
        Log.w("Context.openExternalLink", "Blocked click url scheme: $scheme")

        return
    }

    val context = applicationContext

    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // Required because the application context is not an Activity and has no task to
                // join.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    } catch (error: Throwable) {
        Log.w("Context.openExternalLink", "Unable to open click url scheme=$scheme. Error: ${error.message}")
    }
}
