package com.solrivia.mobile.js

/**
 * Outcome of resolving the JS bridge transport at startup (see [chooseBridgeTransport]).
 *
 * [V1] is the fallback bridge and the target of the force-V1 switch. [V2] is the isolate bridge
 * that needs MessagePort and Promise-return support.
 */
public sealed interface BridgeTransportChoice {
    /**
     * Objects, so only V1PortsUnsupported carries data about which features are missing.
     */
    public object V1 : BridgeTransportChoice

    /**
     * Returned only with an isolate, no force, negotiated version 2 or higher, and both features.
     */
    public object V2 : BridgeTransportChoice

    /**
     * Isolate-capable setup that lacks a feature [V2] needs (MessagePort — [messagePorts] —
     * and/or Promise return — [promiseReturn]).
     */
    public data class V1PortsUnsupported(val messagePorts: Boolean, val promiseReturn: Boolean) : BridgeTransportChoice
}
