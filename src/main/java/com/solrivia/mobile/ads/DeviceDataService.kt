package com.solrivia.mobile.ads

interface DeviceDataService {
    /**
     * Result is untyped and may be null; callers must check it.
     */
    suspend fun getDeviceData(): Any?
    fun getScreenVirtualWidthAndHeight(): Pair<Int, Int>
}
