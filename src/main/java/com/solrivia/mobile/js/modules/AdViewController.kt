/*
 * Bridges JS requests to the hosting view: dismiss and switchScene run on the main dispatcher,
 * invoke whatever onDismiss or onSwitch callback the host set, then reply with an empty JSON
 * object.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement

class AdViewController() {
    var onSwitch: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    suspend fun dismiss(
        onPayload: suspend (String) -> Unit,
    ) = withContext(solriviaMain.immediate) {
        onDismiss?.invoke()

        onPayload("{}")
    }

    @Serializable
    data class SwitchProps(val scene: Int? = null)

    suspend fun switchScene(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
    ) = withContext(solriviaMain.immediate) {
        bridgeGuard(onPayload) {
            // Null props, JSON null or a missing scene skip onSwitch, but the empty reply is still
            // sent.
            val parsedProps = props?.let { DefaultJson.decodeFromJsonElement(SwitchProps.serializer().nullable, it) }

            parsedProps?.scene?.let {
                onSwitch?.invoke(it)
            }

            onPayload("{}")
        }
    }
}
