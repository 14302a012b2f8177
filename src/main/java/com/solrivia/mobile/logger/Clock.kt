/*
 * Gives the logger its millisecond clock by delegating to the SDK's shared time function.
 */
package com.solrivia.mobile.logger

import com.solrivia.mobile.solriviaNowMs

internal fun nowMillis(): Long = solriviaNowMs()
