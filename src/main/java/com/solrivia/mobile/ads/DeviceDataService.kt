/*
 * Supplies device data through a suspending call and the screen's virtual size as a pair.
 */
package com.solrivia.mobile.ads

interface DeviceDataService {
    suspend fun getDeviceData(): DeviceData
    fun getScreenVirtualWidthAndHeight(): Pair<Int, Int>
}
