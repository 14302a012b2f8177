package com.solrivia.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * AndroidEmbeddedURLOpener is responsible for opening URLs in an embedded browser within the app,
 * rather than launching an external application
 */
internal object AndroidEmbeddedURLOpener {
    /**
     * Opens the URL in Custom Tabs.
     *
     * @param context            The app context
     * @param url                The URL to open

     *@return Returns whether a URL Was opened in an embedded view. Will return false if an error
     * occurs or the url is null.
     */
    fun openUrl(
        context: Context,
        url: String?
    ): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        return try {
            openInCustomTabs(context, url)
            true
        } catch (e: Throwable) {
            false
        }
    }

    private fun openInCustomTabs(context: Context, url: String) {
        val uriObject = Uri.parse(url)
        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true)
            .setUrlBarHidingEnabled(true).build()
        if (context !is Activity) {
            customTabsIntent.intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        }
        customTabsIntent.launchUrl(context, uriObject)
    }
}
