package com.solrivia.mobile.interstitialads

/**
 * Bound reference to [InterstitialAdBase.dismiss] on [receiver].
 */
private class DismissCallback(
    private val receiver: InterstitialAdBase,
) : Function0<Unit> {
    /**
     * Every call dismisses the same receiver, which this object keeps referenced.
     */
    override fun invoke() = receiver.dismiss()
}
