/*
 * Connects a native AdDialog to a JavaScript page. Each bridge call decodes its JSON props, calls
 * the dialog and replies through onPayload with "{}" or an error payload. Dialog events go the
 * other way as JavaScript calls on adDialog, run through evaluateJavaScript. All work, including
 * event callbacks registered during load and show, is launched in one scope built on solriviaMain
 * with a SupervisorJob, so one failing child does not cancel its siblings. close cancels that
 * scope, so coroutines launched after it do not run their bodies.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.interstitialads.AdDialog
import com.solrivia.mobile.js.DefaultJson
import com.solrivia.mobile.js.errorPayload
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement

/**
 * scene and button are Ints, so they are put straight into the script without escaping.
 */
private fun CoroutineScope.onButtonClick(
    evaluateJavaScript: suspend (String) -> Unit,
    scene: Int,
    button: Int,
) {
    launch {
        evaluateJavaScript.invoke("adDialog.fireClick($scene, $button)")
    }
}

private fun CoroutineScope.onWebViewClick(
    evaluateJavaScript: suspend (String) -> Unit,
    scene: Int,
    url: String?
) {
    launch {
        // Passed to JS as an escaped template literal, or as null
        val encodedUrl = url?.let {
            "`" + it.escapeForJs() + "`"
        } ?: "null"

        evaluateJavaScript.invoke("adDialog.fireWebViewClick($scene, $encodedUrl)")
    }
}

private fun CoroutineScope.onWebViewError(
    evaluateJavaScript: suspend (String) -> Unit,
    scene: Int,
    error: String?
) {
    launch {
        // Uses the same encoding as onWebViewClick: a backtick template literal after escapeForJs,
        // or the JavaScript literal null when there is no error text.
        val errorEscaped = error?.let {
            "`" + it.escapeForJs() + "`"
        } ?: "null"
        evaluateJavaScript.invoke("adDialog.fireWebViewError($scene, $errorEscaped)")
    }
}

private fun CoroutineScope.onDialogClose(
    evaluateJavaScript: suspend (String) -> Unit,
) {
    launch {
        evaluateJavaScript.invoke("adDialog.fireDialogClose()")
    }
}

/**
 * The show block never calls onPayload itself, so the pending show request is answered here with
 * "{}" once the dialog is displayed, or by the onError callback.
 */
private fun CoroutineScope.onDialogShown(
    onPayload: suspend (String) -> Unit,
) {
    launch {
        onPayload("{}")
    }
}

class DefaultAdDialog(
    private val adDialog: AdDialog,
) : AdDialogModule, ClosableModule {

    private val coroutineScope = CoroutineScope(
        solriviaMain + SupervisorJob() + bridgeModuleCrashHandler("adDialog")
    )

    override fun close() {
        coroutineScope.cancel("AdDialog closed")
    }

    override fun load(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit
    ) = bridgeLaunch(coroutineScope, onPayload) {
        // Props that fail to decode are logged and treated like missing props, so both cases reach
        // the same error payload instead of throwing.
        val loadProps = try {
            props?.let { DefaultJson.decodeFromJsonElement(AdDialog.LoadProps.serializer().nullable, it) }
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        }
        if (loadProps == null) {
            onPayload(errorPayload("AdDialog.load: props is empty or invalid"))
            return@bridgeLaunch
        }
        // The callbacks capture this call's evaluateJavaScript, and each event is sent from a new
        // coroutine, so the dialog's callback returns without waiting for the script.
        when (val res = adDialog.load(
            loadProps = loadProps,
            events = AdDialog.Events(
                onClick = { scene, button ->
                    coroutineScope.onButtonClick(
                        evaluateJavaScript = evaluateJavaScript,
                        scene = scene, button = button
                    )
                },
                onWebViewClick = { scene, url ->
                    coroutineScope.onWebViewClick(
                        evaluateJavaScript = evaluateJavaScript,
                        scene = scene, url = url
                    )
                },
                onError = { scene, error ->
                    coroutineScope.onWebViewError(
                        evaluateJavaScript = evaluateJavaScript,
                        scene = scene, error = error
                    )
                }
            )
        )) {
            AdDialog.LoadSuccess -> onPayload("{}")
            is AdDialog.LoadFailure -> onPayload(errorPayload(res.error))
        }
    }

    override fun show(
        props: JsonElement?,
        onPayload: suspend (String) -> Unit,
        evaluateJavaScript: suspend (String) -> Unit
    ) = bridgeLaunch(coroutineScope, onPayload) {
        // Unlike load, a decoding failure here is not caught and passes to bridgeLaunch; missing
        // or null props fall back to a default ShowProps.
        val showProps = props?.let {
            DefaultJson.decodeFromJsonElement(AdDialog.ShowProps.serializer().nullable, it)
        }
        adDialog.show(
            props = showProps ?: AdDialog.ShowProps(),
            events = AdDialog.ShowEvents(
                onDialogClose = {
                    coroutineScope.onDialogClose(evaluateJavaScript)
                },
                onDisplayed = {
                    coroutineScope.onDialogShown(onPayload)
                },
                onError = { error: String ->
                    coroutineScope.launch {
                        // A show error answers the same onPayload that onDisplayed would have
                        // used.
                        onPayload(errorPayload(error))
                    }
                }
            )
        )
    }

    override fun dismiss(
        onPayload: suspend (String) -> Unit
    ) = bridgeLaunch(coroutineScope, onPayload) {
        adDialog.dismiss()
        // The reply is sent only after adDialog.dismiss has returned.
        onPayload("{}")
    }

    override fun switchScene(props: JsonElement?, onPayload: suspend (String) -> Unit) = bridgeLaunch(coroutineScope, onPayload) {
        // Props are decoded with AdViewController.SwitchProps. When props or scene are missing,
        // the switch is skipped but the caller still gets "{}".
        val switchProps = props?.let {
            DefaultJson.decodeFromJsonElement(AdViewController.SwitchProps.serializer().nullable, it)
        }
        switchProps?.scene?.let { adDialog.switchScene(it.toInt()) }
        onPayload("{}")
    }
}
