package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdSize

/**
 * Routes display tracking for the request, then shows the descriptor's creative in this BannerView.
 */
internal suspend fun BannerView.showSplitRender(
    controller: BannerSplitBidController,
    requestId: String,
    descriptor: BannerSplitBidController.ShowDescriptor
) {
    // Tracking for this requestId is routed before show() so it is already set up when the
    // creative is displayed.
    controller.routeDisplayTracking(requestId)
    show(descriptor.adSize, descriptor.result.loadResult)
}
