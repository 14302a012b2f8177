/*
 * Keeps one lazily built ktor HttpClient per pool key, shared by all callers. get locks a mutex
 * and builds missing clients through a swappable factory, each configured by applyConfig. The test
 * hooks swap the factory or timeout and bump an epoch, so a client built across a reset is
 * discarded. warmUp sends a HEAD request in the background through a pooled client.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.IS_DEBUG
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object SharedHttpClients {

    const val POOL_ORTB = "ortb"
    const val POOL_LOG = "log"

    const val ORTB_WARMUP_URL = "https://ortb.exchange.example/"

    const val DEFAULT_TIMEOUT_MS: Long = 60_000

    private val mutex = Mutex()
    /**
     * Raised by each reset; resolve compares it before and after building a client.
     */
    @Volatile private var poolEpoch = 0
    private val clients = mutableMapOf<String, HttpClient>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later warm-ups.
     */
    private val warmUpScope = CoroutineScope(Dispatchers.IO + CoroutineName("SharedHttpClientsWarmUp") + SupervisorJob())

    /**
     * Read only when a client is built, so changing it leaves clients already pooled on their old
     * timeout.
     */
    private var defaultTimeoutMillis: Long = DEFAULT_TIMEOUT_MS

    private fun defaultClient(): HttpClient {
        val engine = TestHttpEngine.engineFactory?.let { it() }
        return if (engine != null) {
            HttpClient(engine) { applyConfig(this) }
        } else {
            HttpClient { applyConfig(this) }
        }
    }

    private var factory: () -> HttpClient = ::defaultClient

    fun applyConfig(config: HttpClientConfig<*>) {
        config.install(ContentEncoding) { gzip() }

        if (IS_DEBUG) {
            config.install(Logging) {
                logger = Logger.SIMPLE
                level = LogLevel.ALL
            }
        }

        config.install(HttpTimeout) {
            // The same value covers request, connect and socket, for example 60_000 ms each by
            // default.
            requestTimeoutMillis = defaultTimeoutMillis
            connectTimeoutMillis = defaultTimeoutMillis
            socketTimeoutMillis = defaultTimeoutMillis
        }
    }

    // Retries when the pool was reset while a client was being created.
    private fun resolve(poolKey: String): HttpClient {
        while (true) {
            val snapshotEpoch = poolEpoch
            // getOrPut calls the factory only when the key is absent, so later calls reuse the
            // pooled client.
            val client = clients.getOrPut(poolKey) { factory() }
            if (poolEpoch == snapshotEpoch) return client
            // Drops every entry, including the one just built, so the retry uses the current
            // factory.
            clients.clear()
        }
    }

    suspend fun get(poolKey: String): HttpClient = mutex.withLock { resolve(poolKey) }

    internal fun resetForTest() {
        poolEpoch++
        clients.values.forEach { it.close() }
        clients.clear()
        factory = ::defaultClient
        defaultTimeoutMillis = DEFAULT_TIMEOUT_MS
    }

    internal fun setDefaultTimeoutForTest(ms: Long) {
        defaultTimeoutMillis = ms
    }

    internal fun setFactoryForTest(f: () -> HttpClient) {
        // Raising the epoch makes a resolve that is running now discard a client built by the old
        // factory.
        poolEpoch++
        clients.clear()
        factory = f
    }

    fun warmUp(poolKey: String, url: String) {
        warmUpScope.launch {
            try {
                // Suspends on the mutex, so a warm-up may build the pooled client before any other
                // caller.
                val client = get(poolKey)
                client.prepareRequest {
                    this.url(url)
                    method = HttpMethod.Head
                }.execute()
            } catch (ce: CancellationException) {
                // do nothing
            } catch (t: Throwable) {
                // do nothing
            }
        }
    }

}
