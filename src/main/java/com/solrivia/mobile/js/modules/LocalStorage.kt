/*
 * Storage contract for the bridge: read or write one item and answer through onPayload.
 */
package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

internal interface LocalStorage {
    fun getItem(props: JsonElement?, onPayload: OnPayload)
    fun setItem(props: JsonElement?, onPayload: OnPayload)
}
