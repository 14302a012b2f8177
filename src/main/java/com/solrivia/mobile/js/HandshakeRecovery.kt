package com.solrivia.mobile.js

/**
 * Recovery chosen by [handshakeRecovery] for a failed handshake.
 */
public enum class HandshakeRecovery {
    /** Continue on the V1 bridge. */
    FALL_BACK_TO_V1,

    /** Discard the isolate. */
    DISCARD_ISOLATE,

}
