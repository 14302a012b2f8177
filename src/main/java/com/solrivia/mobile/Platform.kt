/*
 * IS_DEBUG is true only when BuildKonfig.JS_ENV is "dev" or "local".
 */
package com.solrivia.mobile

val IS_DEBUG = when (BuildKonfig.JS_ENV) {
    "dev", "local" -> true
    else -> false
}
