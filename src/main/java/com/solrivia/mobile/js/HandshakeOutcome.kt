package com.solrivia.mobile.js

/**
 * Why a handshake did not succeed; mapped to a [HandshakeRecovery] by [handshakeRecovery].
 */
public enum class HandshakeOutcome {
    /** JS rejected the handshake. */
    REJECTED_BY_JS,

    /** The handshake promise was left unresolved. */
    UNRESOLVED_PROMISE,

    /** The handshake result was lost. */
    RESULT_LOST,
}
