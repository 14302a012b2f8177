package com.solrivia.mobile.js

import kotlinx.serialization.json.Json

/**
 * Lazily created shared `Json` for the JS-bridge wire contracts: defaults are encoded, nulls are
 * left out, unknown keys are ignored and parsing is strict.
 */
public val DefaultJson: Json by lazy {
    Json {
        encodeDefaults = true
        // Absent keys decode as null for nullable properties without defaults.
        explicitNulls = false
        ignoreUnknownKeys = true
        isLenient = false
    }
}
