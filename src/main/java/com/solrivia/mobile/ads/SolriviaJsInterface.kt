/*
 * Bridges a WebView page and native code. Commands arriving on webViewChannel are turned into
 * script and evaluated in the page, while the methods exposed to JavaScript forward page calls
 * into the channel or into the settable callbacks. Callback calls are launched in a scope with a
 * supervisor job, so one failing callback does not cancel the others, and failures are reported
 * instead of being thrown back into JavaScript. A missing string argument is reported once per
 * reason through BridgeRejectReporter. destroy cancels the scope, which stops command forwarding
 * and any pending callbacks.
 */
package com.solrivia.mobile.ads

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.js.modules.reportBridgeModuleCrash
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SolriviaJsInterface(
    private val script: String,
    private val webView: WebView,
    private val webViewChannel: WebViewChannel,
) {
    var onClose: (() -> Unit)? = null
    var onNativeCloseVisible: ((Boolean) -> Unit)? = null
    var onSwitchScene: ((Int) -> Unit)? = null

    /**
     * The exception handler reports anything thrown out of a launch that is not caught inside it,
     * such as a failure while collecting commands.
     */
    private val coroutineScope = CoroutineScope(
        solriviaMain.immediate.plus(CoroutineName("SolriviaJsInterface")) +
        SupervisorJob() +
        CoroutineExceptionHandler { _, e -> reportBridgeModuleCrash("solriviaJsInterface", e) }
    )

    private val rejectReporter = BridgeRejectReporter()

    init {
        // 监听 webViewChannel 的命令并转交给网页
        coroutineScope.launch {
            webViewChannel.commands.collect { cmd ->
                receiveCommand(cmd)
            }
        }
    }

    /**
     * Posting queues the evaluation on the WebView's thread, so onReady may be called from any
     * thread.
     */
    fun onReady() {
        webView.post {
            evaluateScript()
        }
    }

    internal fun evaluateScript() {
        webView.evaluateJavascript(script) { }
    }

    fun receiveCommand(command: WebViewChannel.Command) {
        // 交给前端处理收到的命令
        webView.evaluateJavascript(solriviaReceiveCommandScript(command)) { }
    }

    @JavascriptInterface
    fun close() {
        coroutineScope.launch {
            runCatching { onClose?.invoke() }.onFailure { reportBridgeModuleCrash("solriviaJsInterface.close", it, null) }
        }
    }

    @JavascriptInterface
    fun sendCommand(action: String?, payload: String?) {
        // This runs directly on the JavaScript bridge thread rather than in the scope, so the
        // channel receives the command off the main thread.
        runCatching {
            if (action == null) {
                rejectReporter.reject("action missing or not a string")
            } else {
                webViewChannel.receiveCommand(WebViewChannel.Command(action, payload))
            }
        }.onFailure { reportBridgeModuleCrash("solriviaJsInterface.sendCommand", it) }
    }

    // 由前端调用，设置原生关闭按钮是否可见
    @JavascriptInterface
    fun setNativeCloseVisible(visible: Boolean) {
        coroutineScope.launch {
            runCatching { onNativeCloseVisible?.invoke(visible) }.onFailure { reportBridgeModuleCrash("solriviaJsInterface.setNativeCloseVisible", it, null) }
        }
    }

    @JavascriptInterface
    fun switchScene(scene: Double) {
        // Fractions are truncated toward zero, so 2.9 becomes scene 2 and NaN becomes scene 0.
        switchScene(scene.toInt())
    }

    @JavascriptInterface
    fun switchScene(scene: Int) {
        coroutineScope.launch {
            runCatching { onSwitchScene?.invoke(scene) }.onFailure { reportBridgeModuleCrash("solriviaJsInterface.switchScene", it, null) }
        }
    }

    @JavascriptInterface
    fun switchScene(scene: String?) {
        runCatching {
            if (scene == null) {
                rejectReporter.reject("scene missing or not a string")
            } else {
                // A non-numeric string such as "abc" switches to scene 0 rather than being
                // rejected.
                switchScene(scene.toIntOrNull() ?: 0)
            }
        }.onFailure { reportBridgeModuleCrash("solriviaJsInterface.switchScene", it) }
    }

    fun destroy() {
        // After cancellation, later launches from JavaScript calls never run their bodies, because
        // the scope's job is already cancelled.
        coroutineScope.cancel("SolriviaJsInterface destroyed")
    }
}
