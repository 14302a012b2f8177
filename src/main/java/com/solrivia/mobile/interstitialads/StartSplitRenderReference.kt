/*
 * Lets code that holds only a (String, ShowDescriptor) callback start a split render on the
 * wrapped InterstitialAdBase.
 */
package com.solrivia.mobile.interstitialads

// Bound reference to InterstitialAdBase.startSplitRender.
internal class StartSplitRenderReference(private val receiver: InterstitialAdBase) :
    (String, InterstitialAdBase.ShowDescriptor) -> Unit {
    override fun invoke(requestId: String, descriptor: InterstitialAdBase.ShowDescriptor) {
        receiver.startSplitRender(requestId, descriptor)
    }
}
