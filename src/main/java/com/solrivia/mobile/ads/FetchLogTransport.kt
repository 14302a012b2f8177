package com.solrivia.mobile.ads

import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.logger.LogTransport
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** Posts log payloads through the SDK's [Fetch] module on its "log" pool. */
internal class FetchLogTransport(private val fetch: Fetch) : LogTransport {
    override suspend fun post(url: String, headers: Map<String, String>, body: String) {
        val props = buildJsonObject {
            put("resource", url)
            putJsonObject("props") {
                put("method", "POST")
                putJsonObject("headers") { headers.forEach { (name, value) -> put(name, value) } }
                put("body", body)
                putJsonObject("ktor") { put("pool", "log") }
            }
        }
        // The module answers through its callback; a failed post is dropped like any other.
        fetch.fetch(props) { }.join()
    }
}
