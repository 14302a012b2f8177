/*
 * Serializes the subclass's DeviceContext to JSON on a background IO scope and passes it to the
 * caller's callback, wrapped as a single deviceContext field. close cancels that scope, which also
 * stops any request still running.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.encodeToString

internal abstract class DeviceContextServiceBase : DeviceContextService, ClosableModule {
    abstract fun getDeviceContext(): DeviceContext

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and the requests running
     * beside it.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaDeviceContextService") + SupervisorJob() +
                bridgeModuleCrashHandler("deviceContextService")
    )

    override fun close() {
        coroutineScope.cancel("DeviceContextService closed")
    }

    override fun getDeviceContext(onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            // Wraps the serialized context as {"deviceContext": ...}
            val payload = "{\"deviceContext\":${DefaultJson.encodeToString(getDeviceContext())}}"
            onPayload(payload)
        }
    }
}
