/*
 * Forwards each distinct rejection reason to the sender once, silently dropping any repeat.
 */
package com.solrivia.mobile.ads

internal class BridgeRejectReporter(
    private val send: (String) -> Unit = ::sendBridgeRejectEvent,
) {
    private val reported = LinkedHashSet<String>()

    fun reject(reason: String) {
        if (!reported.add(reason)) return
        send(reason)
    }
}
