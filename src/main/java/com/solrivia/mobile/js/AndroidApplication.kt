/*
 * Opens a URL outside the app by passing it to the context's openExternalLink extension.
 */
package com.solrivia.mobile.js

import android.content.Context
import com.solrivia.mobile.js.modules.ApplicationBase
import com.solrivia.mobile.ktx.openExternalLink

class AndroidApplication(private val context: Context) : ApplicationBase() {
    override fun openUrl(url: String) {
        context.openExternalLink(url)
    }
}
