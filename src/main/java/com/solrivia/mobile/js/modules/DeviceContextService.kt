package com.solrivia.mobile.js.modules

/**
 * Supplies the device context to the JS layer.
 */
internal interface DeviceContextService {
    /** Delivers the device context payload to [onPayload]. */
    fun getDeviceContext(onPayload: suspend (String) -> Unit)
}
