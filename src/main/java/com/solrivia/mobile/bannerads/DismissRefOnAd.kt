/*
 * Wraps the banner's dismiss as a no-argument function object called on each invoke.
 */
package com.solrivia.mobile.bannerads

private class DismissRefOnAd(
    private val receiver: BannerView
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke(): Unit = receiver.dismiss()
}
