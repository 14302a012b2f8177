/*
 * Outcome of initialization: the single Success object, or Failure carrying an error message.
 */
package com.solrivia.mobile

sealed class InitResult {
    object Success : InitResult()

    data class Failure(
        val error: String,
    ) : InitResult()
}
