/*
 * Handles a click from a web-view scene, with the click manager deciding whether it goes ahead. A
 * blocked click is logged with detail built from its URL and goes no further. An allowed click is
 * logged as a click, fires the publisher's onClicked callback, then reports the scene click and
 * the ad click to the service, in that order.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.blockedClickDetail
import com.solrivia.mobile.interstitialads.rethrowToHost
import java.util.concurrent.CancellationException

internal suspend fun handleSceneClick(
    view: BannerView,
    url: String,
    scene: WebViewScene,
    service: AdService?,
    ts: Long,
    sceneIndex: Int
) {
    val processed = view.clickManager.processClick(
        url = url,
        clickBrowser = scene.clickBrowser
    )
    if (!processed) {
        service?.sendLog(message = "ad-navigation-blocked", errorCode = null, error = null, timestamp = ts, detail = blockedClickDetail(url)
        )
        return
    }

    service?.sendLog(message = "click", errorCode = null, error = null, timestamp = ts, detail = null)

    // A throwing publisher callback is logged and handed back to the host.
    fun fireOnClicked() {
        // Cancellation is rethrown untouched so a cancelled coroutine is not logged as a publisher
        // error.
        try { view.onClicked?.invoke() }
        catch (ce: CancellationException) { throw ce }
        catch (t: Throwable) {
            view.flowLog("publisher-callback-threw", "onClicked: ${t.message}")
            rethrowToHost(t)
        }
    }

    suspend fun reportClickFate() {
        service?.onSceneClick(sceneIndex = sceneIndex, url = url)
        service?.onAdClick()
    }

    fireOnClicked()
    reportClickFate()
}
