/*
 * Renders scenes through a caller-supplied callback and, on failure, retries once with only the
 * fallback scene, logging before and after the retry.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.ads.scene.Scene

/**
 * 渲染场景，失败时（由调用方经 [isSuccess]/[errorOf] 判定）上报 bad-creative；
 * 若存在兜底场景，以只含兜底场景的数组重新渲染，成功则上报 fallback-shown。
 */
internal suspend fun <T> renderWithFallback(
    adService: AdService,
    scenes: List<Scene>?,
    fallbackScene: Scene?,
    isSuccess: (T) -> Boolean,
    errorOf: (T) -> String?,
    render: suspend (List<Scene>?) -> T,
): T {
    val result = render(scenes)
    if (isSuccess(result)) return result
    // Without a fallback scene the failed result is returned unlogged, so bad-creative is sent
    // only when a retry follows.
    if (fallbackScene == null) return result
    CreativeLog.badCreative(adService, errorOf(result))
    // 以只含兜底场景的数组重新走同一渲染链路
    val fb = render(listOf(fallbackScene))
    // 兜底渲染成功时上报 fallback-shown
    if (isSuccess(fb)) CreativeLog.fallbackShown(adService)
    // The fallback result is returned whether or not it succeeded, so the first failure never
    // reaches the caller.
    return fb
}
