/*
 * Describes the running Android platform; the release name falls back to the numeric API level
 * when Build reports none.
 */
package com.solrivia.mobile

import android.os.Build

const val SDK_VERSION: String = "3.0.0"

const val PLATFORM: String = "android"

val OS_VERSION: String get() = Build.VERSION.SDK_INT.toString()

val OS_VERSION_NAME: String get() = Build.VERSION.RELEASE ?: OS_VERSION

/** Wall-clock time in epoch milliseconds. */
fun solriviaNowMs(): Long = System.currentTimeMillis()
