package com.solrivia.mobile.js

import kotlinx.serialization.Serializable

/**
 * Cross-platform contract for a background JavaScript engine.
 *
 * After [start] resolves, the engine is ready for [evaluateJavaScript]
 * calls and the native side can read [bridgeLevel] / [bundleBridgeCapability].
 */
public interface JavaScriptEngine {
    /**
     * Boots the engine. The default implementation does nothing.
     */
    public suspend fun start() {}

    /**
     * Runs a fragment of JavaScript inside the engine's global scope.
     */
    public suspend fun evaluateJavaScript(script: String): EvaluateResult

    /** Tears down the engine and releases any platform resources. */
    public fun close()

    /** Whether the engine has been started; `true` by default. */
    public val isStarted: Boolean get() = true

    /**
     * Level of the native bridge this engine exposes.
     */
    public fun bridgeLevel(): Int = 1

    /**
     * Bridge capability level declared by the loaded bundle.
     */
    public fun bundleBridgeCapability(): Int = 1

    /**
     * Sealed so that a `when` over the two outcomes below is exhaustive and needs no else branch.
     */
    public sealed class EvaluateResult

    public data class EvaluateSuccess(val result: String) : EvaluateResult()

    public data class EvaluateFailure(val error: String) : EvaluateResult()

    /**
     * Every field defaults to null, so a status without a bridge entry still deserializes.
     */
    @Serializable
    public data class BridgeCapability(val max: Int? = null)

    /**
     * Versions are kept as strings. A platform missing from the status decodes to null.
     */
    @Serializable
    public data class MinSdk(
        val android: String? = null,
        val ios: String? = null,
    )

    /** Status object reported by the loaded bundle. */
    @Serializable
    public data class Status(
        val loaded: Boolean? = null,
        val version: String? = null,
        val minSdkVersion: MinSdk? = null,
        val bridge: BridgeCapability? = null,
    )
}
