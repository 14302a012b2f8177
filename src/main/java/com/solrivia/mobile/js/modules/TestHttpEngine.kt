/*
 * Holds an optional engine factory that SharedHttpClients uses when set.
 */
package com.solrivia.mobile.js.modules

import io.ktor.client.engine.HttpClientEngine

internal object TestHttpEngine {
    @Volatile var engineFactory: (() -> HttpClientEngine)? = null
}
