package com.solrivia.mobile.js.modules

internal interface InAppMemoryCache {
    /**
     * Results arrive through onPayload, which may receive null.
     */
    fun getItem(props: kotlinx.serialization.json.b?, onPayload: suspend (String?) -> Unit)
    fun setItem(props: kotlinx.serialization.json.b?, onPayload: suspend (String?) -> Unit)
}
