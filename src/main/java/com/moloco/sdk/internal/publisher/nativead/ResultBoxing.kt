@file:JvmName("ResultBoxing")

package com.moloco.sdk.internal.publisher.nativead

/** Boxes a finished suspend step's value as a [Result], whose constructor Java cannot call. */
fun boxResult(value: Any?): Any = Result.success(value)
