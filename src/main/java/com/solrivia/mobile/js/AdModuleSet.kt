package com.solrivia.mobile.js

import com.solrivia.mobile.js.modules.AdAttributionKit
import com.solrivia.mobile.js.modules.AdDialogModule
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.ClosableModule
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.StoreKit

class AdModuleSet internal constructor(
    val adDialog: AdDialogModule,
    val adViewController: AdViewController?,
    internal val webViewChannel: DefaultWebViewChannel,
    val storeKit: StoreKit,
    val adAttributionKit: AdAttributionKit,
) {
    /**
     * Release all owned resources. Each step runs in its own runCatching so a
     * failing step cannot abort the rest.
     */
    fun close() {
        // Runs the channel close before the dialog module; runCatching swallows any Throwable, so
        // close() never throws and every step still runs.
        val steps: List<() -> Unit> = listOf(
            { webViewChannel.close() },
            { this.closeModules() },
        )
        steps.forEach { runCatching(it) }
    }

    /**
     * Only an adDialog implementing ClosableModule is closed here; other modules are left alone.
     */
    private fun closeModules() {
        (adDialog as? ClosableModule)?.close()
    }
}
