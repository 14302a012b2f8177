/*
 * Lets the JS side wait: each setTimeout call decodes a millisecond count, suspends for that long
 * on an IO scope, then replies "{}". close cancels the scope, so it ends waits launched in it.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal class SetTimeout : ClosableModule {
    /**
     * SupervisorJob keeps one failed timer from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaSetTimeout")
            + SupervisorJob()
            + bridgeModuleCrashHandler("setTimeout")
    )

    override fun close() {
        coroutineScope.cancel("SetTimeout closed")
    }

    @Suppress("unused")
    fun setTimeout(props: JsonElement?, onPayload: suspend (String) -> Unit) =
        bridgeLaunch(coroutineScope, onPayload) {
            val parsedProps = props?.let {
                DefaultJson.decodeFromJsonElement<SetTimeoutProps?>(it)
            }
            val milliseconds = parsedProps?.milliseconds
            // Missing props or a null count replies at once; delay also returns at once for zero
            // or negative values, so -5 replies immediately.
            if (milliseconds != null) {
                delay(milliseconds)
            }
            onPayload("{}")
        }
    /**
     * The default is null, so {} means no wait rather than a zero delay.
     */
    @Serializable
    data class SetTimeoutProps(val milliseconds: Long? = null)
}
