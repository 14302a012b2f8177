/*
 * Contract for the ad dialog driven from JS: each call starts work and returns its Job, replying
 * through onPayload, while show and load can also run further JavaScript.
 */
package com.solrivia.mobile.js.modules

import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement

interface AdDialogModule {
    fun show(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit,
    ): Job

    fun load(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit,
    ): Job

    fun dismiss(
        onPayload: suspend (String) -> Unit,
    ): Job

    fun switchScene(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
    ): Job
}
