@file:JvmName("BridgeTransportChoiceKt")

package com.solrivia.mobile.js

/**
 * Resolve the bridge transport for this process from the [negotiated] version, the
 * [messagePorts]/[promiseReturn] features, [hasIsolate], and the [forceV1] switch.
 *
 * Without an isolate, when forced, or below version 2 this is [BridgeTransportChoice.V1];
 * with both features it is [BridgeTransportChoice.V2]; otherwise
 * [BridgeTransportChoice.V1PortsUnsupported] records the missing features.
 */
public fun chooseBridgeTransport(
    hasIsolate: Boolean,
    forceV1: Boolean,
    negotiated: Int,
    messagePorts: Boolean,
    promiseReturn: Boolean,
): BridgeTransportChoice =
    when {
        // Checked first, so a missing isolate or forceV1 wins even when both features are present.
        !hasIsolate || forceV1 || negotiated < 2 -> BridgeTransportChoice.V1
        // Either flag false drops to V1PortsUnsupported, which keeps both flags for reporting.
        messagePorts && promiseReturn -> BridgeTransportChoice.V2
        else ->
            BridgeTransportChoice.V1PortsUnsupported(
                messagePorts = messagePorts,
                promiseReturn = promiseReturn,
            )
    }

/**
 * Choose the [HandshakeRecovery] for a failed handshake. [HandshakeOutcome.REJECTED_BY_JS] →
 * [HandshakeRecovery.FALL_BACK_TO_V1]. [HandshakeOutcome.UNRESOLVED_PROMISE] /
 * [HandshakeOutcome.RESULT_LOST] → [HandshakeRecovery.DISCARD_ISOLATE].
 */
public fun handshakeRecovery(outcome: HandshakeOutcome): HandshakeRecovery =
    when (outcome) {
        HandshakeOutcome.REJECTED_BY_JS -> HandshakeRecovery.FALL_BACK_TO_V1
        // No else branch, so a new HandshakeOutcome does not compile until it is mapped.
        HandshakeOutcome.UNRESOLVED_PROMISE,
        HandshakeOutcome.RESULT_LOST,
        -> HandshakeRecovery.DISCARD_ISOLATE
    }
