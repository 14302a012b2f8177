package com.solrivia.mobile.interstitialads

/**
 * Bound reference to [InterstitialAdBase.switchScene] on [receiver].
 */
private class SwitchSceneCallback(
    private val receiver: InterstitialAdBase,
) : Function1<Int, Unit> {
    /**
     * Forwards p1 unchanged to switchScene on the receiver captured at construction.
     */
    override fun invoke(p1: Int) = receiver.switchScene(p1)
}
