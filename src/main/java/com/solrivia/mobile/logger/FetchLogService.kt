package com.solrivia.mobile.logger

import com.solrivia.mobile.BuildKonfig
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * HTTP [LogService] that posts events through a host-provided [LogTransport].
 *
 * The logger core does not choose or own an HTTP engine.
 */
class FetchLogService(
    private val transport: LogTransport,
) : LogService {
    override suspend fun send(event: LogEvent) {
        post(event)
    }

    private suspend fun post(event: LogEvent) {
        try {
            // Each call posts exactly one event, wrapped in a one-item list. No buffering happens
            // here.
            transport.post(
                url = BuildKonfig.LOG_URL,
                headers = Collections.singletonMap("Content-Type", "application/json"),
                body = LoggerJson.encodeToString(SdkLogRequest.serializer(), SdkLogRequest(listOf(event))),
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates and is not swallowed by the
            // Throwable catch below.
            throw e
        } catch (e: Throwable) {
            // Delivery failures are ignored.
        }
    }

    /**
     * Serialized as {"log_list":[...]}, the body shape the backend receives.
     */
    @Serializable
    data class SdkLogRequest(
        @SerialName("log_list")
        val logList: List<LogEvent>,
    )
}
