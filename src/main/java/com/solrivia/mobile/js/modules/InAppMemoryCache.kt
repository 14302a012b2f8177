/*
 * Declares get and set calls that take optional JSON props and answer through an OnPayload
 * callback.
 */
package com.solrivia.mobile.js.modules

internal interface InAppMemoryCache {
    fun getItem(props: kotlinx.serialization.json.JsonElement?, onPayload: OnPayload)
    fun setItem(props: kotlinx.serialization.json.JsonElement?, onPayload: OnPayload)
}
