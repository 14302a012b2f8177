/*
 * Wraps the banner's switchScene as a function object taking the scene index.
 */
package com.solrivia.mobile.bannerads

private class SwitchSceneRefOnAd(
    private val receiver: BannerView
) : kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(sceneIndex: Int): Unit = receiver.switchScene(sceneIndex)
}
