package com.solrivia.mobile.js

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Builders for the single-field JSON payloads `{"error": ...}` and
 * `{"value": ...}`.
 */

public fun errorPayload(message: String?): String =
    JsonObject(mapOf("error" to JsonPrimitive(message ?: "unknown error"))).toString()

/**
 * Unlike errorPayload, null is not replaced: it serializes as `{"value":null}`.
 */
public fun valuePayload(value: String?): String =
    JsonObject(mapOf("value" to JsonPrimitive(value))).toString()
