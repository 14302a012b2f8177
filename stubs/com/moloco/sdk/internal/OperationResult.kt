// Stand-in for the Moloco SDK's result of an operation (success with a value, failure with an
// error), its error value (x) and its logger.
package com.moloco.sdk.internal

import android.util.Log

sealed class OperationResult

class OperationSuccess(val value: Any?) : OperationResult()

class OperationFailure(val value: Any?) : OperationResult()

class x(val a: String, val b: Int)

object MolocoLogger {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e("Moloco$tag", message, error)
    }

    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable? = null) {
        Log.w("Moloco$tag", message, error)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i("Moloco$tag", message)
    }
}
