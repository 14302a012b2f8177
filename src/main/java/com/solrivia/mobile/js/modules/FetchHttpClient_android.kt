/*
 * Creates and closes the HTTP client used for tracked fetches.
 */
package com.solrivia.mobile.js.modules

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

/**
 * A non-null TestHttpEngine factory supplies the engine; otherwise Ktor picks its default engine.
 */
internal fun createTrackedHttpClient(configure: HttpClientConfig<*>.() -> Unit): HttpClient =
    TestHttpEngine.engineFactory?.invoke()?.let { HttpClient(it, configure) } ?: HttpClient(configure)

internal fun closeTrackedHttpClient(client: HttpClient) {
    client.close()
}
