package com.solrivia.mobile.js.modules

import kotlinx.serialization.json.JsonElement

/**
 * Each call replies through onPayload. show and load also receive evaluateJavaScript, so an
 * implementation can call back into the engine.
 */
interface AdDialogModule {
    fun show(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit,
    )

    fun load(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit,
    )

    fun dismiss(
        onPayload: suspend (String) -> Unit,
    )

    fun switchScene(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
    )
}
