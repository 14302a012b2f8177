/*
 * Runs HTTP requests described by JSON on a background coroutine scope and reports each outcome as
 * a JSON string through a callback. `fetch` decodes the props into `FetchProps` and builds a Ktor
 * request from them, with optional timeouts, method, headers and an optional base64 or gzip body.
 * It then runs the request on either a named pooled client or the module's own client and
 * serializes the status and body. The scope and the client are shared by every call, so `close`
 * ends all pending fetches before it releases the client.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.errorPayload
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.util.decodeBase64Bytes
import io.ktor.util.encodeBase64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.put

/**
 * Because the default scope uses a `SupervisorJob`, one failed fetch does not cancel the other
 * fetches running in the same scope.
 */
internal class Fetch(
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + CoroutineName("SolriviaFetch") + SupervisorJob() + bridgeModuleCrashHandler("fetch")),
    private val httpClient: HttpClient = createTrackedHttpClient { SharedHttpClients.applyConfig(this) }
) : ClosableModule {
    override fun close() {
        // Cancelling the scope first stops running requests before their client is closed
        // underneath them.
        coroutineScope.cancel("Fetch closed")
        closeTrackedHttpClient(httpClient)
    }

    @Serializable
    data class FetchProps(
        val resource: String? = null,
        val props: Props
    ) {
        /**
         * Fields missing from the JSON take these defaults, but `props` itself has none, so JSON
         * without it fails to decode and yields an error payload.
         */
        @Serializable
        data class Props(
            val method: String = "GET",
            val headers: Map<String, String> = emptyMap(),
            val body: String? = null,
            val binary: Boolean = false,
            val ktor: Ktor? = null
        )

        @Serializable
        data class Ktor(
            val connectTimeoutMillis: Long? = null,
            val requestTimeoutMillis: Long? = null,
            val socketTimeoutMillis: Long? = null,
            val pool: String? = null
        )
    }

    // Runs the request in the background and delivers the serialized response
    // (or an error payload) through [onPayload].
    fun fetch(props: JsonElement?, onPayload: suspend (String) -> Unit): Job {
        return coroutineScope.launch {
            try {
                try {
                    // Null props skip decoding, and the request then uses the defaults below.
                    val fetchProps = props?.let {
                        DefaultJson.decodeFromJsonElement<FetchProps?>(it)
                    }

                    val resource = fetchProps?.resource ?: ""

                    val method = fetchProps?.props?.method ?: "GET"
                    val headers = fetchProps?.props?.headers ?: emptyMap()
                    val body = fetchProps?.props?.body
                    val ktor = fetchProps?.props?.ktor
                    // Falls back to the module's own client when no pool is named or when
                    // `SharedHttpClients.get` returns null for that name.
                    val client = ktor?.pool?.let { SharedHttpClients.get(it) } ?: httpClient
                    // The map lookup is case-sensitive, so only the exact key `Content-Encoding`
                    // with the value gzip, in any case, turns on compression; a missing header
                    // gives false.
                    val useGzip = headers["Content-Encoding"].equals("gzip", ignoreCase = true)
                    val binary = fetchProps?.props?.binary == true

                    val request = HttpRequestBuilder().apply {
                        url(resource)
                        ktor?.let {
                            // Timeouts are set only when a `ktor` block is present, and any field
                            // left null there stays null on the request.
                            timeout {
                                connectTimeoutMillis = it.connectTimeoutMillis
                                requestTimeoutMillis = it.requestTimeoutMillis
                                socketTimeoutMillis = it.socketTimeoutMillis
                            }
                        }
                        this.method = HttpMethod.parse(method)
                        // Add headers
                        headers.forEach { (key, value) ->
                            this.headers.append(key, value)
                        }
                    }

                    // Add body if present
                    body?.let {
                        // In binary mode the body is sent as the bytes the base64 text decodes to;
                        // otherwise it is sent as the UTF-8 bytes of the string.
                        val rawBytes = if (binary) it.decodeBase64Bytes() else it.encodeToByteArray()
                        request.setBody(if (useGzip) gzip(rawBytes) else rawBytes)
                    }
                    val response = HttpStatement(request, client).execute()
                    // Binary mode is symmetric, so response bytes come back base64-encoded and the
                    // caller must decode them.
                    val bodyText = if (binary) response.bodyAsBytes().encodeBase64() else response.bodyAsText()

                    // Send the serialized response as JSON.
                    onPayload(
                        buildJsonObject {
                            put("status", response.status.value)
                            put("statusText", response.status.description)
                            // Echoes the requested resource, not the final URL after any
                            // redirects.
                            put("url", resource)
                            put("body", bodyText)
                        }.toString()
                    )
                } catch (e: CancellationException) {
                    // Rethrowing lets coroutine cancellation propagate instead of being reported
                    // as a failed fetch.
                    throw e
                } catch (e: Throwable) {
                    // The error text falls back to the exception's class name, then to "error",
                    // when no message is set.
                    onPayload(errorPayload(e.message ?: e::class.simpleName ?: "error"))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failure while delivering the error payload is dropped.
            }
        }
    }
}
