package com.solrivia.mobile.js.modules

/** Hands a module call's JSON reply back to the bundle. */
typealias OnPayload = suspend (String) -> Unit
