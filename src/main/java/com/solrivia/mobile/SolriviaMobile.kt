/*
 * Public entry point. initialize builds the Android-backed services, wires them into
 * JavaScriptModules, creates the JavaScript engine and caches a SolriviaMobileInternal that every
 * other call forwards to. A repeated initialize reuses the cached instance and only re-runs init
 * with the new params. Callback overloads run the suspend work in a lazily created coroutine
 * scope. onDestroy cancels that scope and drops the instance. Before initialize or after
 * onDestroy, forwarding calls do nothing or return null or an empty token.
 */
package com.solrivia.mobile

import android.app.Application
import android.content.Context
import com.solrivia.mobile.ads.AndroidDeviceDataService
import com.solrivia.mobile.ads.FetchLogTransport
import com.solrivia.mobile.ads.NoOpAdAttributionKit
import com.solrivia.mobile.ads.NoOpStoreKit
import com.solrivia.mobile.interstitialads.AndroidAdDialog
import com.solrivia.mobile.js.AdSessionRegistry
import com.solrivia.mobile.js.AndroidAppDataService
import com.solrivia.mobile.js.AndroidApplication
import com.solrivia.mobile.js.AndroidDeviceContextService
import com.solrivia.mobile.js.AndroidLocalStorage
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.js.JavaScriptModules
import com.solrivia.mobile.js.createJavaScriptEngine
import com.solrivia.mobile.js.logContextFromAppData
import com.solrivia.mobile.js.modules.DefaultAdDialog
import com.solrivia.mobile.js.modules.DefaultWebViewChannel
import com.solrivia.mobile.js.modules.DeviceDataServiceModule
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.logger.FetchLogService
import com.solrivia.mobile.logger.LogSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

public object SolriviaMobile {
    /**
     * Read and replaced only inside the synchronized detachScope and ensureScope.
     */
    @Volatile
    private var scope: CoroutineScope? = null

    /**
     * Failures in launched callbacks are only printed. Together with SupervisorJob, one failing
     * launch does not cancel the scope.
     */
    private val crashHandler =
        CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

    /**
     * Clears the field under the lock and returns the old scope, so onDestroy cancels it and the
     * next ensureScope builds a fresh one.
     */
    @Synchronized
    private fun detachScope(): CoroutineScope? {
        val previous = scope
        scope = null
        return previous
    }

    /**
     * A cancelled scope is replaced, so the callback APIs keep working after onDestroy.
     */
    @Synchronized
    private fun ensureScope(): CoroutineScope {
        val current = scope
        if (current != null && current.isActive) {
            return current
        }
        val created = newScope()
        scope = created
        return created
    }

    /**
     * Null until the first initialize and again after onDestroy; every forwarding method checks
     * it.
     */
    private var solriviaMobileInternal: SolriviaMobileInternal? = null

    @JvmStatic
    public val VERSION: String
        get() = SolriviaMobileInternal.VERSION

    @JvmStatic
    public val isInitialized: Boolean
        get() = solriviaMobileInternal?.isInitialized == true

    @JvmStatic
    public suspend fun initialize(context: Context, initParams: InitParams): InitResult {
        // A context whose applicationContext is not an Application gives null here and skips
        // tracker registration.
        val application = context.applicationContext as? Application
        // Unregistering first stops repeated initialize calls from registering the tracker twice.
        application?.unregisterActivityLifecycleCallbacks(ForegroundActivityTracker)
        application?.registerActivityLifecycleCallbacks(ForegroundActivityTracker)
        val existing = solriviaMobileInternal
        if (existing != null) {
            // The context of later calls is used only for tracker registration; the services keep
            // the first context.
            return existing.init(initParams)
        }
        val appDataService = AndroidAppDataService(context.applicationContext, InitParamsHolder)
        val webViewChannel = DefaultWebViewChannel()
        val localFetch = Fetch()
        // Logging sends through the same Fetch instance that the JavaScript modules receive.
        val fetchWrapper = FetchLogService(FetchLogTransport(localFetch))
        val logContext = logContextFromAppData(appDataService)
        val adDialog = AndroidAdDialog(context.applicationContext, webViewChannel)
        val jsAdDialog = DefaultAdDialog(adDialog)
        val localStorage = AndroidLocalStorage(context.applicationContext)
        val deviceContextService = AndroidDeviceContextService(context.applicationContext)
        val androidApplication = AndroidApplication(context.applicationContext)
        val deviceDataServiceModule =
            DeviceDataServiceModule(
                AndroidDeviceDataService(context.applicationContext, InitParamsHolder.sdkPlugin),
            )
        val storeKitPort = NoOpStoreKit()
        val adAttributionKitPort = NoOpAdAttributionKit()
        val sessionRegistry = AdSessionRegistry()

        val modules =
            JavaScriptModules(
                fetch = localFetch,
                appDataService = appDataService,
                deviceDataService = deviceDataServiceModule,
                adDialog = jsAdDialog,
                localStorage = localStorage,
                deviceContextService = deviceContextService,
                application = androidApplication,
                webViewChannel = webViewChannel,
                storeKit = storeKitPort,
                adAttributionKit = adAttributionKitPort,
                adSessionRegistry = sessionRegistry,
                logService = fetchWrapper,
                logContextProvider = logContext,
            )

        val bundleSource = JSBundleSource(
            context.applicationContext.cacheDir.absolutePath,
            appDataService,
            fetchWrapper,
        )
        val engine =
            createJavaScriptEngine(
                context.applicationContext,
                modules,
                bundleSource,
                fetchWrapper,
                logContext,
            )

        val mobileInternal =
            SolriviaMobileInternal(
                Initialization(engine),
                InitParamsHolder,
                engine,
                sessionRegistry,
                fetchWrapper,
                logContext,
            )
        // Cached before init runs, so later initialize calls reuse this instance even if this init
        // fails.
        solriviaMobileInternal = mobileInternal

        return mobileInternal.init(initParams)
    }

    private fun newScope(): CoroutineScope =
        CoroutineScope(solriviaMain + CoroutineName("SolriviaMobile") + SupervisorJob() + crashHandler)

    @JvmStatic
    public fun onDestroy() {
        // The instance is shut down and dropped before the scope is cancelled, which also cancels
        // pending callback launches.
        solriviaMobileInternal?.onDestroy()
        solriviaMobileInternal = null
        detachScope()?.cancel()
    }

    @JvmStatic
    public fun setPrivacyParams(params: PrivacyParams?) {
        solriviaMobileInternal?.setPrivacyParams(params)
    }

    @JvmStatic
    public fun setCustomProps(props: Map<String, String>?) {
        solriviaMobileInternal?.setCustomProps(props)
    }

    @JvmStatic
    @JvmOverloads
    public fun sendEvent(eventName: String, params: Map<String, Any>? = null, source: LogSource = LogSource.JS): Unit? =
        solriviaMobileInternal?.sendEvent(eventName, params, source)

    @JvmStatic
    public suspend fun getBidToken(params: BidTokenParams): String = solriviaMobileInternal?.getBidToken(params) ?: ""

    @JvmStatic
    public fun getBidToken(params: BidTokenParams, callback: (String) -> Unit) {
        // The callback runs inside the SolriviaMobile scope, not on the caller's thread.
        ensureScope().launch {
            // The instance is read when the coroutine runs, so an onDestroy before then gives "".
            val token = solriviaMobileInternal?.getBidToken(params) ?: ""
            callback.invoke(token)
        }
    }

    @JvmStatic
    public fun getFlag(key: String, callback: (String?) -> Unit) {
        ensureScope().launch {
            // The callback receives null when not initialized.
            val flag = solriviaMobileInternal?.getFlag(key)
            callback.invoke(flag)
        }
    }

    @JvmStatic
    public fun setSdkPlugin(sdkPlugin: SdkPlugin) {
        // Only services built afterwards see the new plugin.
        InitParamsHolder.sdkPlugin = sdkPlugin
    }

    @JvmStatic
    public fun initialize(context: Context, initParams: InitParams, callback: (InitResult) -> Unit) {
        // With two arguments this resolves to the suspend initialize, and its result goes to the
        // callback on the scope's context.
        ensureScope().launch {
            callback.invoke(initialize(context, initParams))
        }
    }
}
