/*
 * Routes JavaScript bridge calls, named by a method string, to native modules and answers each one
 * through the onPayload callback. When the call's props carry an adId and a session registry is
 * attached, that session's own ad dialog, web view channel, ad view controller, StoreKit and
 * AdAttributionKit are used in place of the shared ones. Unknown methods, destroyed sessions, a
 * missing controller and failing StoreKit or AdAttributionKit calls are answered with errorPayload
 * on solriviaMain.immediate. close shuts down live sessions first and then the shared modules,
 * each one separately.
 */
package com.solrivia.mobile.js

import com.solrivia.mobile.solriviaMain
import com.solrivia.mobile.js.modules.AdAttributionKit
import com.solrivia.mobile.js.modules.AdDialogModule
import com.solrivia.mobile.js.modules.AdViewController
import com.solrivia.mobile.js.modules.AppDataService
import com.solrivia.mobile.js.modules.Application
import com.solrivia.mobile.js.modules.ClosableModule
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.DeviceContextService
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.js.modules.InAppMemoryCache
import com.solrivia.mobile.js.modules.InAppMemoryCacheCommon
import com.solrivia.mobile.js.modules.LocalStorage
import com.solrivia.mobile.js.modules.SetTimeout
import com.solrivia.mobile.js.modules.StoreKit
import com.solrivia.mobile.logger.LogContext
import com.solrivia.mobile.logger.LogService
import com.solrivia.mobile.logger.kotlinSdkEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The primary constructor takes every module; defaults are a fresh SetTimeout and Fetch, the
 * InAppMemoryCacheCommon object, and null controller, registry and log service. While
 * adSessionRegistry is null, adIds are ignored and every call goes to the shared modules.
 */
public class JavaScriptModules internal constructor(
    private val setTimeout: SetTimeout = SetTimeout(),
    private val fetch: Fetch = Fetch(),
    private val inAppMemoryCache: InAppMemoryCache = InAppMemoryCacheCommon,
    private val appDataService: AppDataService,
    private val deviceDataService: DeviceDataServiceModule,
    private val adDialog: AdDialogModule,
    private val localStorage: LocalStorage,
    private val deviceContextService: DeviceContextService,
    private val adViewController: AdViewController? = null,
    private val application: Application,
    private val webViewChannel: DefaultWebViewChannel,
    private val storeKit: StoreKit,
    private val adAttributionKit: AdAttributionKit,
    private val adSessionRegistry: AdSessionRegistry? = null,
    private val logService: LogService? = null,
    private val logContextProvider: () -> LogContext = { LogContext() },
) {
    // Uses the default SetTimeout and InAppMemoryCacheCommon, and leaves the registry and log
    // service null, so stale adIds are neither detected nor logged.
    internal constructor(
        fetch: Fetch,
        appDataService: AppDataService,
        deviceDataService: DeviceDataServiceModule,
        adDialog: AdDialogModule,
        localStorage: LocalStorage,
        deviceContextService: DeviceContextService,
        adViewController: AdViewController? = null,
        application: Application,
        webViewChannel: DefaultWebViewChannel,
        storeKit: StoreKit,
        adAttributionKit: AdAttributionKit,
    ) : this(
        SetTimeout(),
        fetch,
        InAppMemoryCacheCommon,
        appDataService,
        deviceDataService,
        adDialog,
        localStorage,
        deviceContextService,
        adViewController,
        application,
        webViewChannel,
        storeKit,
        adAttributionKit,
    )

    // Passes a null controller, and no registry can supply one, so both adViewController methods
    // always reply with the NO_AD_VIEW_CONTROLLER error.
    internal constructor(
        fetch: Fetch,
        appDataService: AppDataService,
        deviceDataService: DeviceDataServiceModule,
        adDialog: AdDialogModule,
        localStorage: LocalStorage,
        deviceContextService: DeviceContextService,
        application: Application,
        webViewChannel: DefaultWebViewChannel,
        storeKit: StoreKit,
        adAttributionKit: AdAttributionKit,
    ) : this(
        fetch,
        appDataService,
        deviceDataService,
        adDialog,
        localStorage,
        deviceContextService,
        null,
        application,
        webViewChannel,
        storeKit,
        adAttributionKit
    )

    /** Session registry used for adId dispatch and teardown, if one is attached. */
    internal val sessionRegistry: AdSessionRegistry? get() = adSessionRegistry

    // props must be null or a JSON object, and adId must be a primitive, because jsonObject and
    // jsonPrimitive throw otherwise. For example {"adId":"a1"} gives "a1", {"adId":5} gives "5",
    // and {"adId":null} or a missing key gives null.
    private fun adIdOf(props: JsonElement?): String? {
        val adId = props?.jsonObject?.get("adId")
        return adId?.jsonPrimitive?.let {
            if (it is JsonNull) null else it.content
        }
    }

    // Each branch hands onPayload to the chosen module, and that module sends the reply. Only
    // adDialog.load, adDialog.show and webViewChannel.subscribe also receive evaluateJavaScript.
    public suspend fun callMethod(
        method: String?,
        props: JsonElement?,
        onPayload: suspend (payload: String) -> Unit,
        evaluateJavaScript: suspend (javaScriptString: String) -> Unit
    ) {
        // Resolve the module set of the session that owns the adId, if any.
        val adId = adIdOf(props)
        // The lookup runs only when both a registry and an adId exist, so a null session here can
        // mean there is no adId, there is no registry, or the session is gone.
        val session = if (adSessionRegistry != null && adId != null) adSessionRegistry.modules(adId) else null

        // An adId was passed but its session is gone: log it and reply with an error.
        if (adSessionRegistry != null && adId != null && session == null) {
            // logContextProvider is called per event, so the log context reflects the moment of
            // the stale call and not the moment of construction.
            logService?.send(kotlinSdkEvent("bridge-stale-ad-id", ctx = logContextProvider(), message = "adId=$adId method=$method"))
            // Returning here keeps a call meant for a destroyed session from silently falling
            // through to the shared modules.
            withContext(solriviaMain.immediate) { onPayload(errorPayload("ad session '$adId' is destroyed")) }
            return
        }

        // Prefer the session's modules, falling back to the shared ones.
        val adDialog = session?.adDialog ?: adDialog
        // setTimeout, fetch, the memory cache, app and device data, localStorage, device context
        // and application are never taken from a session; they stay shared across all ads.
        val webViewChannel = session?.webViewChannel ?: webViewChannel
        val adViewController = session?.adViewController ?: adViewController
        val storeKit = session?.storeKit ?: storeKit
        val adAttributionKit = session?.adAttributionKit ?: adAttributionKit

        // A null method matches no branch and lands in the else case.
        when (method) {
            "setTimeout" -> setTimeout.setTimeout(props, onPayload)
            "fetch" -> fetch.fetch(props, onPayload)
            "inAppMemoryCache.getItem" -> inAppMemoryCache.getItem(props, onPayload)
            "inAppMemoryCache.setItem" -> inAppMemoryCache.setItem(props, onPayload)
            "appDataService.getAppData" -> appDataService.getAppData(onPayload)
            "deviceDataService.getDeviceData" -> deviceDataService.getDeviceData(onPayload)
            "adDialog.load" -> adDialog.load(props, onPayload, evaluateJavaScript)
            "adDialog.show" -> adDialog.show(props, onPayload, evaluateJavaScript)
            "adDialog.switchScene" -> adDialog.switchScene(props, onPayload)
            "adDialog.dismiss" -> adDialog.dismiss(onPayload)
            "localStorage.getItem" -> localStorage.getItem(props, onPayload)
            "localStorage.setItem" -> localStorage.setItem(props, onPayload)
            "deviceContextService.getDeviceContext" -> deviceContextService.getDeviceContext(onPayload)
            // Without a controller, reply with an error.
            "adViewController.switchScene" ->
                if (adViewController != null) adViewController.switchScene(props, onPayload)
                else replyNoController(onPayload)
            "adViewController.dismiss" ->
                if (adViewController != null) adViewController.dismiss(onPayload)
                else replyNoController(onPayload)
            "application.openUrl" -> application.openUrl(props, onPayload)
            "webViewChannel.subscribe" -> webViewChannel.subscribe(onPayload, evaluateJavaScript)
            "webViewChannel.sendCommand" -> webViewChannel.sendCommand(props, onPayload)
            "storeKit.showProductPage" -> bridgeCall(onPayload) { storeKit.showProductPage(decodeParams(props)) }
            "storeKit.dismissProductPage" -> bridgeCall(onPayload) { storeKit.dismissProductPage() }
            "storeKit.showOverlay" -> bridgeCall(onPayload) { storeKit.showOverlay(decodeParams(props)) }
            "storeKit.dismissOverlay" -> bridgeCall(onPayload) { storeKit.dismissOverlay() }
            "storeKit.trackImpression" -> bridgeCall(onPayload) { storeKit.trackImpression(decodeParams(props)) }
            "adAttributionKit.beginView" -> bridgeCall(onPayload) { adAttributionKit.beginView(decodeParams(props)) }
            "adAttributionKit.handleTap" -> bridgeCall(onPayload) { adAttributionKit.handleTap(decodeParams(props)) }
            "adAttributionKit.endView" -> bridgeCall(onPayload) { adAttributionKit.endView() }
            else -> withContext(solriviaMain.immediate) {
                // With a null method the message reads "method 'null' is not found", because
                // string templates render null as the text null.
                onPayload(errorPayload("method '$method' is not found"))
            }
        }
    }

    // The action and the empty "{}" success reply both run on solriviaMain.immediate.
    // CancellationException is rethrown so coroutine cancellation still propagates. Any other
    // exception, including the IllegalArgumentException from decodeParams, is printed and turned
    // into an error payload, falling back to "unknown error" when it has no message.
    private suspend fun bridgeCall(onPayload: suspend (payload: String) -> Unit, action: () -> Unit) {
        try {
            withContext(solriviaMain.immediate) {
                action()
                onPayload("{}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(solriviaMain.immediate) {
                onPayload(errorPayload(e.message ?: "unknown error"))
            }
        }
    }

    // This is used by both adViewController branches so that a missing controller gives the same
    // error text either way.
    private suspend fun replyNoController(onPayload: suspend (payload: String) -> Unit) {
        withContext(solriviaMain.immediate) { onPayload(errorPayload(NO_AD_VIEW_CONTROLLER)) }
    }

    // The reified T is inferred from the parameter type of the StoreKit or AdAttributionKit method
    // being called. Only the "parameters" key is read. Decoding as T? means a JSON null becomes
    // null, so {"parameters":null}, a missing key and null props all throw the same
    // IllegalArgumentException, which bridgeCall turns into an error reply.
    private inline fun <reified T> decodeParams(params: JsonElement?): T {
        val parameters = params?.jsonObject?.get("parameters")
        return parameters?.let { DefaultJson.decodeFromJsonElement<T?>(it) }
            ?: throw IllegalArgumentException("params is empty or invalid")
    }

    // Sessions are closed before the shared modules. Each session's close is wrapped in its own
    // catch of Throwable, and its failures are swallowed without printing. inAppMemoryCache,
    // application, storeKit, adAttributionKit and the shared adViewController are not closed here.
    public fun close() {
        // Close every live ad session's modules; one failing session doesn't stop the rest.
        adSessionRegistry?.liveSessions()?.forEach { (_, modules) ->
            try { modules.close() } catch (_: Throwable) { /* isolated cleanup */ }
        }
        // Each module is closed on its own so one failure doesn't keep the others from
        // being closed; failures are printed and iteration continues.
        val closeActions: List<() -> Unit> = listOf(
            setTimeout::close,
            fetch::close,
            deviceDataService::close,
            webViewChannel::close,
            { (appDataService as? ClosableModule)?.close() },
            { (adDialog as? ClosableModule)?.close() },
            { (localStorage as? ClosableModule)?.close() },
            { (deviceContextService as? ClosableModule)?.close() },
        )
        // runCatching catches every Throwable, so a module whose close throws an Error still lets
        // the remaining actions run. The four cast lambdas do nothing for modules that don't
        // implement ClosableModule.
        for (closeAction in closeActions) {
            runCatching { closeAction() }.onFailure { it.printStackTrace() }
        }
    }

    // This constant is the error text used whenever an adViewController call has no controller to
    // go to.
    private companion object {
        // Shared wire error when switchScene/dismiss is called with no AdViewController.
        private const val NO_AD_VIEW_CONTROLLER = "adViewController is not available"
    }
}
