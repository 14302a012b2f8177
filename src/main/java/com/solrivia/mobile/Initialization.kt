/*
 * Runs SDK initialization inside the JavaScript engine: it starts the engine, encodes the
 * parameters to JSON and calls initContext.init with them. The script's JSON reply is decoded into
 * InitResult, where a null error means Success. An error text, an undecodable reply, an engine
 * failure or any thrown exception all become Failure with a message.
 */
package com.solrivia.mobile

import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.escapeForJs
import java.util.concurrent.CancellationException

internal class Initialization(private val javaScriptEngine: JavaScriptEngine) {

    sealed class Result {
        object Success : Result()
        data class Failure(val error: String) : Result()
    }

    suspend fun init(params: InitParams): Result {
        return try {
            javaScriptEngine.start()

            val json = DefaultJson
            val jsonParams = json.encodeToString(
                InitParams.serializer(),
                params
            )

            // The JSON is escaped by escapeForJs before being placed between backticks as a
            // JavaScript template literal.
            val js = "initContext.init(`${jsonParams.escapeForJs()}`);"

            val result = when (val evaluateResult = javaScriptEngine.evaluateJavaScript(js)) {
                is JavaScriptEngine.EvaluateSuccess -> try {
                    DefaultJson.decodeFromString(
                        InitResult.serializer(),
                        evaluateResult.result
                    )
                } catch (e: Throwable) {
                    // An undecodable reply becomes an error message so it follows the same Failure
                    // path.
                    InitResult(e.message ?: "unknown init error")
                }
                is JavaScriptEngine.EvaluateFailure -> InitResult(evaluateResult.error)
            }

            result.error?.let { Result.Failure(it) } ?: Result.Success

        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch so coroutine cancellation is not turned into a
            // Failure.
            throw e
        } catch (e: Throwable) {
            Result.Failure(e.message ?: "init error")
        }
    }

    @kotlinx.serialization.Serializable
    data class InitParams(
        val key: String,
        val sdkPlugin: String,
        val extra: Map<String, Comparable<*>>? = emptyMap(),
    )

    /**
     * A reply without an error field decodes to null, which init reports as Success.
     */
    @kotlinx.serialization.Serializable
    data class InitResult(
        val error: String? = null,
    )
}
