package com.solrivia.mobile.js

/**
 * A [JavaScriptEngine] that has nothing to run: `evaluateJavaScript` resolves to the empty `{}`, `close()` is a no-op.
 *
 * Exists so the JS-off path is a real [JavaScriptEngine] rather than a null.
 */
internal class UnsupportedJavaScriptEngine : JavaScriptEngine {
    /**
     * Every script, including an empty one, gets this same success value without being read.
     */
    override suspend fun evaluateJavaScript(script: String): JavaScriptEngine.EvaluateResult =
        JavaScriptEngine.EvaluateSuccess("{}")

    override fun close() = Unit
}
