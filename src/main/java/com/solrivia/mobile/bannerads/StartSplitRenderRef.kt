/*
 * Passes an id and show descriptor through to the banner's startSplitRender as a two-argument
 * function object.
 */
package com.solrivia.mobile.bannerads

// Bound reference to BannerView.startSplitRender.
private class StartSplitRenderRef(
    private val receiver: BannerView
) : Function2<String, BannerSplitBidController.ShowDescriptor, Unit> {
    override fun invoke(id: String, descriptor: BannerSplitBidController.ShowDescriptor): Unit =
        receiver.startSplitRender(id, descriptor)
}
