/*
 * Sends creative log events through AdService under fixed names and codes, with only bad-creative
 * carrying an error text.
 */
package com.solrivia.mobile.ads

internal object CreativeLog {
    suspend fun badCreative(adService: AdService, error: String?) {
        adService.sendLog("bad-creative", 30003, error)
    }

    // 兜底场景渲染成功后上报 fallback-shown
    suspend fun fallbackShown(adService: AdService) {
        adService.sendLog("fallback-shown", 30004, null)
    }
}
