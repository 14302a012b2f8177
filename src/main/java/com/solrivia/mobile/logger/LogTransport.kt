package com.solrivia.mobile.logger

/**
 * HTTP transport used by [FetchLogService] to send a JSON log payload.
 *
 * Implementations adapt [url], [headers], and [body] to the host application's HTTP stack.
 */
fun interface LogTransport {
    /**
     * Sends one log payload.
     *
     * @param url Backend endpoint.
     * @param headers HTTP headers to attach to the request.
     * @param body JSON payload already serialized by the logger service.
     */
    suspend fun post(url: String, headers: Map<String, String>, body: String)
}
