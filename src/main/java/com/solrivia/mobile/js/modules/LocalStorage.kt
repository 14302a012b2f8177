package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.b

internal interface LocalStorage {
    /**
     * Props arrive as a nullable JSON element; results go to onPayload.
     */
    fun getItem(props: b?, onPayload: OnPayload)
    fun setItem(props: b?, onPayload: OnPayload)
}
