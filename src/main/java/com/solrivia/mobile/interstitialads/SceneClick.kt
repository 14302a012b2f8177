/*
 * Handles a scene click by running the publisher's optional onClicked callback first, then
 * reporting the scene click and a general ad click to the ad service.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.AdService
import java.util.concurrent.CancellationException

internal suspend fun sceneClick(
    base: InterstitialAdBase,
    sceneIndex: Int,
    url: String,
) {
    try {
        // Reading the property once means the null check and the call see the same callback.
        val onClicked: Function0<Unit>? = base.onClicked
        if (onClicked != null) {
            onClicked()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown untouched, so it is not logged as a callback failure.
        throw e
    } catch (t: Throwable) {
        // A throwing publisher callback is logged and handed back to the host.
        base.flowLog(
            "publisher-callback-threw",
            "onClicked: ${t.message}",
        )
        rethrowToHost(t)
    }
    val adService: AdService = base.adService
    adService.onSceneClick(
        sceneIndex,
        url,
    )
    adService.onAdClick()
}
