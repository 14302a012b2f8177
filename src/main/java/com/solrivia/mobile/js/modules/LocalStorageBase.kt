/*
 * Bridges JSON-encoded getItem and setItem requests to abstract suspend storage calls that a
 * subclass supplies, running each request through bridgeLaunch on one shared IO scope. Each
 * request decodes its props into Props, calls the matching suspend overload, then replies through
 * onPayload. close cancels that shared scope, so it ends work launched in it.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.valuePayload
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal abstract class LocalStorageBase : LocalStorage, ClosableModule {
    /**
     * SupervisorJob keeps one failed request from cancelling the other requests in this scope.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaLocalStorage")
            + SupervisorJob()
            + bridgeModuleCrashHandler("localStorage")
    )

    override fun close() {
        coroutineScope.cancel("LocalStorage closed")
    }

    abstract suspend fun getItem(key: String): String?

    override fun getItem(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            val parsedProps = props?.let {
                DefaultJson.decodeFromJsonElement<Props?>(it)
            }
            // If props or the key is null, this replies with valuePayload(null) and never reads
            // storage.
            val value = parsedProps?.key?.let { key -> getItem(key) }
            onPayload(valuePayload(value))
        }
    }

    abstract suspend fun setItem(key: String, value: String?)

    override fun setItem(props: JsonElement?, onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            val parsedProps = props?.let {
                DefaultJson.decodeFromJsonElement<Props?>(it)
            }
            val key = parsedProps?.key
            // A null key skips the write, but the caller still gets the "{}" reply.
            if (parsedProps != null && key != null) {
                setItem(key, parsedProps.value)
            }
            onPayload("{}")
        }
    }

    /**
     * The defaults are empty strings, so a JSON object with no key field stores under "" rather
     * than being skipped; only an explicit null key skips.
     */
    @Serializable
    data class Props(val key: String? = "", val value: String? = "")
}
