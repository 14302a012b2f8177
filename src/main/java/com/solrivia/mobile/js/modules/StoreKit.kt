package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

/** The bundle's storeKit.* calls; [JsonElement] parameters are the calls' "parameters". */
interface StoreKit {
    fun showProductPage(parameters: JsonElement)
    fun dismissProductPage()
    fun showOverlay(parameters: JsonElement)
    fun dismissOverlay()
    fun trackImpression(parameters: JsonElement)
}
