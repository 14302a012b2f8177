/*
 * Function object that passes a scene index to the banner's switchScene.
 */
package com.solrivia.mobile.bannerads

private class SwitchSceneRef(
    private val receiver: BannerView
) : kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(sceneIndex: Int): Unit = receiver.switchScene(sceneIndex)
}
