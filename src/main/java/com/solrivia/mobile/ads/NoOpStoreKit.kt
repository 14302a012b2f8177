package com.solrivia.mobile.ads

import com.solrivia.mobile.js.modules.StoreKit
import kotlinx.serialization.json.JsonElement

/** Android has no StoreKit: every call is accepted and does nothing. */
class NoOpStoreKit : StoreKit {
    override fun showProductPage(parameters: JsonElement) = Unit
    override fun dismissProductPage() = Unit
    override fun showOverlay(parameters: JsonElement) = Unit
    override fun dismissOverlay() = Unit
    override fun trackImpression(parameters: JsonElement) = Unit
}
