/*
 * Lets code that takes a (String, String?) callback write phase and detail into the wrapped
 * instance's flowLog.
 */
package com.solrivia.mobile.interstitialads

// Bound reference to InterstitialAdBase.flowLog.
internal class FlowLogReference(private val receiver: InterstitialAdBase) : (String, String?) -> Unit {
    override fun invoke(phase: String, detail: String?) {
        receiver.flowLog(phase, detail)
    }
}
