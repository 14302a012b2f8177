package com.solrivia.mobile.ads

import com.solrivia.mobile.SolriviaMobileInternal

/** Reports a creative's rejected bridge input as an SDK session event. */
internal fun sendBridgeRejectEvent(reason: String) {
    SolriviaMobileInternal.instance?.logSessionEvent("bridge-reject", message = reason)
}
