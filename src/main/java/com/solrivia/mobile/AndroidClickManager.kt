/*
 * Handles an ad click by vetting the URL's scheme, then opening it in Custom Tabs, or via
 * openExternalLink when NATIVE is requested or Custom Tabs fails.
 */
package com.solrivia.mobile

import android.content.Context
import com.solrivia.mobile.ads.scene.BidExtAak
import com.solrivia.mobile.ads.scene.BidExtClickBrowser
import com.solrivia.mobile.ads.scene.BidExtSkadn
import com.solrivia.mobile.ktx.openExternalLink

/**
 * Handles ad clicks by opening the click URL.
 */
class AndroidClickManager(private val context: Context) : ClickManager {

    override fun processClick(
        url: String?,
        clickBrowser: BidExtClickBrowser?,
        aak: BidExtAak?,
        skadn: BidExtSkadn?
    ): Boolean {
        url?.let {
            // A null URL skips this check, and a rejected scheme returns false.
            if (!isExternalLinkSchemeAllowed(it)) {
                return false
            }
        }
        if (clickBrowser != BidExtClickBrowser.NATIVE) {
            // Try to open in an embedded view
            val isSuccessful = AndroidEmbeddedURLOpener.openUrl(context, url)
            // A null URL makes openUrl return false, so nothing opens.
            if (!isSuccessful && url != null) {
                context.openExternalLink(url)
            }
        } else {
            url?.let {
                context.openExternalLink(it)
            }
        }
        // Returned even when nothing was opened.
        return true
    }
}
