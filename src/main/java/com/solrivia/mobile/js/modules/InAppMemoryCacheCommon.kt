/*
 * Holds string key/value pairs in a single in-memory map shared by every bridge call. Both getItem
 * and setItem launch on an IO coroutine, decode the optional props into Props, use the shared map,
 * and reply through onPayload.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.valuePayload
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.ConcurrentHashMap

internal object InAppMemoryCacheCommon : InAppMemoryCache {
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaInAppMemoryCache") + SupervisorJob() + bridgeModuleCrashHandler("inAppMemoryCache")
    )
    /**
     * Uses a concurrent map because calls may run at the same time on different threads of the IO
     * dispatcher.
     */
    internal val cache: MutableMap<String, String> = ConcurrentHashMap()

    override fun getItem(props: JsonElement?, onPayload: OnPayload) {
        bridgeLaunch(coroutineScope, onPayload) {
            val propsModel = props?.let { DefaultJson.decodeFromJsonElement(Props.serializer().nullable, it) }
            if (propsModel?.key != null) {
                val value = cache[propsModel.key]
                onPayload(valuePayload(value))
            } else {
                // Missing props or a null key gets a null value rather than an error.
                onPayload(valuePayload(null))
            }
        }
    }

    override fun setItem(props: JsonElement?, onPayload: OnPayload) {
        bridgeLaunch(coroutineScope, onPayload) {
            val propsModel = props?.let { DefaultJson.decodeFromJsonElement(Props.serializer().nullable, it) }
            if (propsModel?.key != null) {
                if (propsModel.value != null) {
                    cache[propsModel.key] = propsModel.value
                } else {
                    // A null value deletes the key, so setItem with only a key works as a removal.
                    cache.remove(propsModel.key)
                }
            }
            // Replies with an empty JSON object whether or not anything was stored.
            onPayload("{}")
        }
    }

    @Serializable
    data class Props(val key: String? = null, val value: String? = null)
}
