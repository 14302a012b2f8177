package com.solrivia.mobile.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

/**
 * Generic WebView interface
 */
interface WebViewChannel {
    /**
     * Both fields default to null, so a command missing either key still deserializes.
     */
    @Serializable data class Command(val action: String? = null, val payload: String? = null)

    /**
     * Stream of commands
     */
    val commands: Flow<Command>

    /**
     * Receives a command
     */
    fun receiveCommand(command: Command)
}
