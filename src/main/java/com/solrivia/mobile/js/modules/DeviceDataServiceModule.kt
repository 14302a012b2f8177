/*
 * Bridges DeviceDataService to a string callback. Each getDeviceData call launches work on a
 * background IO scope, encodes the returned DeviceData to JSON with DefaultJson and hands that
 * JSON to onPayload. close cancels the scope, ending any request still in progress.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.DeviceData
import com.solrivia.mobile.ads.DeviceDataService
import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.encodeToString

internal class DeviceDataServiceModule(
    private val deviceDataService: DeviceDataService,
) : ClosableModule {
    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("SolriviaDeviceDataService") + SupervisorJob() +
                bridgeModuleCrashHandler("deviceDataService")
    )

    override fun close() {
        coroutineScope.cancel("DeviceDataServiceModule closed")
    }

    fun getDeviceData(onPayload: suspend (String) -> Unit) {
        bridgeLaunch(coroutineScope, onPayload) {
            val data: DeviceData = deviceDataService.getDeviceData()
            // Unlike the device context payload, this JSON is sent bare, with no wrapping key.
            val payload = DefaultJson.encodeToString(data)
            onPayload(payload)
        }
    }
}
