package com.solrivia.mobile.js.modules

import com.solrivia.mobile.ads.WebViewChannel
import com.solrivia.mobile.ads.WebViewChannel.Command
import com.solrivia.mobile.js.asJsTemplateHalf
import com.solrivia.mobile.js.DefaultJson
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Default [WebViewChannel] implementation backing the `webViewChannel` JS surface.
 *
 *  - **JS → native:** [sendCommand] deserializes a [Command] from its props and emits it
 *    into the [commands] flow.
 *  - **Native → JS:** [receiveCommand] builds a script from the command's action and payload
 *    and hands it to the evaluator supplied by [subscribe].
 *
 * Retains a supervised [CoroutineScope] so per-call coroutines can be cancelled en masse on
 * [close]. [commands] is exposed read-only over the internal [MutableSharedFlow].
 */
internal class DefaultWebViewChannel : WebViewChannel, ClosableModule {
    /**
     * SupervisorJob keeps one failed call from cancelling its siblings, and the handler tags
     * uncaught failures with "webViewChannel".
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + CoroutineName("SolriviaWebViewChannel") + SupervisorJob() +
                bridgeModuleCrashHandler("webViewChannel"),
    )
    /**
     * With no replay, commands emitted while nothing collects are lost; past 64 uncollected items,
     * emit suspends instead.
     */
    private val _commands = MutableSharedFlow<Command>(extraBufferCapacity = 64)
    override val commands: SharedFlow<Command> = _commands.asSharedFlow()

    /**
     * Suspending evaluator wired by [subscribe] for forwarding native→JS commands. Null before
     * `subscribe` fires — [receiveCommand] is then a no-op.
     */
    private var evaluateJavaScript: (suspend (String) -> Unit)? = null

    /**
     * JS expression under which this channel is exposed. When non-null, [receiveCommand]
     * targets this root instead of the bare `webViewChannel` global.
     */
    private var jsRoot: String? = null

    /**
     * Binds the JS expression under which this channel is exposed. Until bound,
     * [receiveCommand] falls back to the bare `webViewChannel` global.
     */
    internal fun bindJsRoot(root: String) {
        jsRoot = root
    }

    /**
     * Drops the evaluator and cancels in-flight coroutines so the module can be released.
     */
    override fun close() {
        // Clearing the evaluator first makes a coroutine that has not yet reached the evaluator
        // call skip it.
        evaluateJavaScript = null
        // Later launches on this scope start already cancelled, so their bodies never run and
        // sendCommand never settles.
        coroutineScope.cancel("WebViewChannel closed")
    }

    /**
     * Native→JS: forwards the command's action and payload to the JS layer.
     *
     * Evaluates ``<root>?.receiveWebViewCommand(`action`, `payload`);`` via
     * [evaluateJavaScript]. When [jsRoot] is null falls back to the bare `webViewChannel` global.
     * Fire-and-forget on the module-owned [coroutineScope]; safe-call tolerates unbound callback.
     */
    override fun receiveCommand(command: Command) {
        coroutineScope.launch {
            // Both values are interpolated inside backtick literals below.
            val action = command.action.asJsTemplateHalf(8192)
            val payload = command.payload.asJsTemplateHalf(8192)
            // The bound root uses optional chaining, so an undefined root is a no-op; the global
            // fallback calls the same function the same way.
            val script = jsRoot?.let { "$it?.receiveWebViewCommand(`$action`, `$payload`);" }
                ?: "webViewChannel?.receiveWebViewCommand(`$action`, `$payload`);"
            // Before subscribe has run, or after close, the command is dropped.
            evaluateJavaScript?.invoke(script)
        }
    }

    /**
     * JS→native: deserializes [props] to [WebViewChannel.Command], emits it on [commands] and
     * settles with `{}`.
     */
    fun sendCommand(props: JsonElement?, onPayload: suspend (String) -> Unit) = bridgeLaunch(coroutineScope, onPayload) {
        // Null props or a JSON null settle with "{}" without emitting; undecodable props throw and
        // settle as an error payload.
        val command = props?.let { DefaultJson.decodeFromJsonElement<WebViewChannel.Command?>(it) }
        if (command != null) _commands.emit(command)
        onPayload("{}")
    }

    /**
     * Wires the native→JS evaluator used by [receiveCommand] and settles with `{}`.
     */
    fun subscribe(onPayload: suspend (String) -> Unit, evaluateJavaScript: suspend (String) -> Unit) = coroutineScope.launch {
        // The qualifier targets the property, not the parameter that shadows it; this assignment
        // runs asynchronously.
        this@DefaultWebViewChannel.evaluateJavaScript = evaluateJavaScript
        onPayload("{}")
    }
}
