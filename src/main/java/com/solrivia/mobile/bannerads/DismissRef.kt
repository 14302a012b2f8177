/*
 * Function object that forwards each no-argument call to the banner's dismiss.
 */
package com.solrivia.mobile.bannerads

private class DismissRef(
    private val receiver: BannerView
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke(): Unit = receiver.dismiss()
}
