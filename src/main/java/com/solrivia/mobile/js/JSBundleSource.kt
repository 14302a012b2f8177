/*
 * Downloads a JavaScript bundle when its published metadata (info.json) shows a newer version, and
 * keeps the last bundle and its metadata in a file cache. load fetches info.json from the dev or
 * prod base URL and checks, in this order, an app-specific bundle, a support bundle gated by
 * minimum SDK, a minimum OS version and the general version; fetchSuccess then downloads the
 * chosen URL. A companion-level loaded flag, shared by every instance, makes later load calls
 * return NoUpdates once a bundle was fetched or no update was found. Cache reads and writes are
 * dispatched onto one shared scope. Errors other than cancellation are logged and become null or
 * Result.Failure.
 */
package com.solrivia.mobile.js

import com.solrivia.ktx.compareVersions
import com.solrivia.mobile.BuildKonfig
import com.solrivia.mobile.OS_VERSION
import com.solrivia.mobile.PLATFORM
import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.js.modules.closeTrackedHttpClient
import com.solrivia.mobile.js.modules.createTrackedHttpClient
import com.solrivia.mobile.logger.LogService
import com.solrivia.mobile.logger.kotlinBundleLoadError
import com.solrivia.mobile.logger.kotlinSdkEvent
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.io.buffered
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readString
import kotlinx.io.writeString
import kotlinx.serialization.Serializable

/**
 * Every collaborator that touches the network, disk or threads can be injected; by default devMode
 * follows BuildKonfig.JS_ENV and coroutineScope is the process-wide sharedScope.
 */
class JSBundleSource(
    private val cacheDir: String,
    private val appDataService: AppDataServiceBase,
    private val logService: LogService,
    private val devMode: Boolean = BuildKonfig.JS_ENV == "dev",
    internal val httpClient: HttpClient = createTrackedHttpClient(::configureHttpClient),
    private val fileSystem: FileSystem = SystemFileSystem,
    private val coroutineScope: CoroutineScope = sharedScope,
) {

    /**
     * Fixed four-argument signature that leaves httpClient, fileSystem and coroutineScope at their
     * defaults.
     */
    constructor(
        cacheDir: String,
        appDataService: AppDataServiceBase,
        logService: LogService,
    ) : this(cacheDir, appDataService, logService, BuildKonfig.JS_ENV == "dev")

    /**
     * Built once per instance and invoked as logContext() in each log call below.
     */
    private val logContext = logContextFromAppData(appDataService)

    companion object {
        private const val CACHE_DIR = "solrivia"
        private const val BUNDLE_NAME = "bundle.js"
        private const val INFO_NAME = "info.json"

        // Lives in the companion, so one successful or no-update load blocks network loads for all
        // instances until resetForTests; failures leave it false so a later load retries.
        private var loaded = false

        // Created on first use and shared by instances that don't inject a scope; SupervisorJob
        // keeps one failed cache job from cancelling the others.
        private val sharedScope: CoroutineScope by lazy {createCoroutineScope() }

        // single IO thread, so cache reads and writes run one at a time
        private fun createCoroutineScope(): CoroutineScope = CoroutineScope(
            Dispatchers.IO.limitedParallelism(1) + CoroutineName("SolriviaJsBundleSource") + SupervisorJob()
        )

        // Passed by reference to createTrackedHttpClient as the client's configuration block.
        private fun configureHttpClient(config: HttpClientConfig<*>) {
            config.install(HttpTimeout) {
                setHttpTimeouts(this)
            }
        }

        // Only clears the loaded flag, so the next load goes to the network again.
        fun resetForTests() {
            loaded = false
        }

        // Connect, whole-request and socket-idle limits are all 5000 ms.
        private fun setHttpTimeouts(timeouts: HttpTimeoutConfig) {
            val defaultTimeout = 5000L
            timeouts.connectTimeoutMillis = defaultTimeout
            timeouts.requestTimeoutMillis = defaultTimeout
            timeouts.socketTimeoutMillis = defaultTimeout
        }
    }

    /**
     * Resolves cacheDir/solrivia/name and returns null when the file is absent; read errors
     * propagate to the caller's catch.
     */
    private fun readCachedFile(name: String): String? {
        val path = Path(Path(cacheDir, CACHE_DIR), name)
        if (!fileSystem.exists(path)) {
            return null
        }

        return fileSystem.source(path).use {
            it.buffered().readString()
        }
    }

    /**
     * Removes any existing file first, then writes the full text through a buffered sink that use
     * closes and flushes.
     */
    private fun writeCachedFile(path: Path, text: String) {
        if (fileSystem.exists(path)) {
            fileSystem.delete(path)
        }
        fileSystem.sink(path).buffered().use {
            it.writeString(text)
        }
    }

    /**
     * Requests baseUrl/info.json and decodes it; network and parse errors propagate to load's
     * catch.
     */
    private suspend fun getInfo(baseUrl: String): Info {
        val response = httpClient.get("$baseUrl/$INFO_NAME")
        val str = response.bodyAsText()
        return DefaultJson.decodeFromString(Info.serializer(), str)
    }

    /**
     * Returns null both when info.json is missing and when reading or decoding fails, logging only
     * the failure case.
     */
    private suspend fun readInfoFromCache(): Info? {
        return try {
            readCachedFile(INFO_NAME)?.let {
                DefaultJson.decodeFromString(Info.serializer(), it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logService.send(
                kotlinSdkEvent(
                "info-cache-read-failed",
                e.message,
                logContext(),
                60001,
            ))
            null
        }
    }

    /**
     * Releases the HTTP client; the shared coroutine scope is left running.
     */
    fun close() {
        closeTrackedHttpClient(httpClient)
    }

    /**
     * Runs the read on coroutineScope and suspends until it finishes, returning null on a missing
     * or unreadable file.
     */
    suspend fun getBundleFromCache(): String? {
        return coroutineScope
            .async {
                try {
                    readCachedFile(BUNDLE_NAME)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    logService.send(
                        kotlinSdkEvent(
                        "bundle-cache-read-failed",
                        e.message,
                        logContext(),
                        60001,
                    ))
                    null
                }
            }
            .await()
    }

    /**
     * Same dispatch-and-await pattern as getBundleFromCache, around readInfoFromCache.
     */
    suspend fun getInfoFromCache(): Info? {
        return coroutineScope.async {
            readInfoFromCache()
        }.await()
    }

    /**
     * Every field is nullable with a default, so a partial info.json still decodes; equality of
     * this class decides in saveBundleToCache whether the cache is rewritten.
     */
    @Serializable
    data class Info(
        val version: String? = null,
        val minSdkVersion: MinSdk? = null,
        val minOsVersion: MinOs? = null,
        val supportBundle: Bundle? = null,
        val prodBundle: String? = null,
        val devBundle: String? = null,
        val appBundle: Bundle? = null
    )

    @Serializable
    data class MinSdk(
        val android: String? = null,
        val ios: String? = null
    ) {
        /**
         * Delegated body property, so it is neither serialized nor part of equals; any PLATFORM
         * other than ios or android yields null, which disables the SDK check.
         */
        val platformVersion: String? by lazy {
            when (PLATFORM) {
                "ios" -> ios
                "android" -> android
                else -> null
            }
        }
    }

    @Serializable
    data class MinOs(
        val androidSdk: String? = null,
        val ios: String? = null
    ) {
        /**
         * The android value comes from the androidSdk key; null here skips the OS check in load.
         */
        val platformVersion: String? by lazy {
            when (PLATFORM) {
                "ios" -> ios
                "android" -> androidSdk
                else -> null
            }
        }
    }

    @Serializable
    data class Bundle(
        val android: Map<String, BundleInfo>? = null,
        val ios: Map<String, BundleInfo>? = null
    ) {
        /**
         * Map keys differ by use: load looks up appBundle by appData.bundle and supportBundle by
         * the app's sdkVersion.
         */
        val platformBundle: Map<String, BundleInfo>? by lazy {
            when (PLATFORM) {
                "ios" -> ios
                "android" -> android
                else -> null
            }
        }
    }

    @Serializable
    data class BundleInfo(
        val version: String? = null,
        val url: String? = null
    )

    /**
     * NoUpdates is also returned for every call after the shared loaded flag is set.
     */
    sealed class Result {
        data class Success(val bundle: String, val info: Info): Result()
        data class Failure(val error: String): Result()
        object NoUpdates: Result()
    }

    /**
     * loaded is set only after the body is read, so a failed download leaves later loads free to
     * retry.
     */
    private suspend fun fetchSuccess(url: String, info: Info): Result {
        val bundleResponse = httpClient.get(url)
        val bundle = bundleResponse.bodyAsText()
        loaded = true
        return Result.Success(bundle, info)
    }

    /**
     * Example: currentVersion "1.2.0" with an app bundle entry of version "1.3.0" for
     * appData.bundle downloads that entry immediately, before any SDK or OS check; only a
     * compareVersions result of 1 counts as an update in each check.
     */
    suspend fun load(currentVersion: String): Result {
        if (loaded) {
            return Result.NoUpdates
        }

        return try {
            // Dev mode skips every version, SDK and OS check and always downloads devBundle, or
            // bundle.js under the dev base URL.
            if (devMode) {
                val info = getInfo(BuildKonfig.BUNDLE_URL_DEV)
                val url = info.devBundle ?: (BuildKonfig.BUNDLE_URL_DEV + "/$BUNDLE_NAME")
                fetchSuccess(url, info)
            } else {
                val info = getInfo(BuildKonfig.BUNDLE_URL)
                val appData = appDataService.getAppData()

                // check if app bundle exists in info for the app's bundle
                // and we should update app bundle according app version settings
                val appBundleInfo = info.appBundle?.platformBundle?.get(appData.bundle)
                // The entry needs a url, a version and a version comparing as 1 against
                // currentVersion; otherwise the support and general checks follow.
                if (appBundleInfo != null &&
                    appBundleInfo.url != null &&
                    appBundleInfo.version != null &&
                    appBundleInfo.version.compareVersions(currentVersion) == 1
                ) {
                    return fetchSuccess(appBundleInfo.url, info)
                }

                val targetSdkVersion = appData.sdkVersion

                // check if we should update support bundle according min required sdk version setup
                val minRequiredSdkPlatformVersion = info.minSdkVersion?.platformVersion
                // False when the minimum is absent for this platform, so the support-bundle branch
                // is skipped.
                val sdkNeedsToBeUpdated =
                    minRequiredSdkPlatformVersion != null &&
                            minRequiredSdkPlatformVersion.compareVersions(targetSdkVersion) == 1

                if (sdkNeedsToBeUpdated) {
                    // support bundle may be updated only according current sdk settings

                    val bundleInfo = info.supportBundle?.platformBundle?.get(targetSdkVersion)
                    val canUpdateSupportBundle = bundleInfo != null &&
                            bundleInfo.url != null &&
                            bundleInfo.version != null &&
                            bundleInfo.version.compareVersions(currentVersion) == 1

                    if (canUpdateSupportBundle) {
                        return fetchSuccess(bundleInfo.url, info)
                    }

                    // Returns without setting loaded, so each later load call repeats the check.
                    return Result.Failure(
                        "New js bundle required SDK version " +
                                "${info.minSdkVersion.platformVersion} or higher"
                    )
                }

                // Reached only when no SDK update is required.
                val minRequiredOsVersion = info.minOsVersion?.platformVersion
                if (minRequiredOsVersion != null &&
                    minRequiredOsVersion.compareVersions(OS_VERSION) == 1
                ) {
                    return Result.Failure(
                        "New js bundle required OS version " +
                                "${info.minOsVersion.platformVersion} or higher"
                    )
                }

                // A null info.version counts as no update.
                val hasUpdate = info.version != null &&
                        info.version.compareVersions(currentVersion) == 1

                if (hasUpdate) {
                    val url = info.prodBundle ?: (BuildKonfig.BUNDLE_URL + "/$BUNDLE_NAME")
                    fetchSuccess(url, info)
                } else {
                    // Marks loading done even though nothing was downloaded, so further calls skip
                    // the network.
                    loaded = true
                    Result.NoUpdates
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of seeing a
            // Failure.
            throw e
        } catch (e: Throwable) {
            val event = kotlinBundleLoadError(
                "bundle-source-load-failed",
                e.message,
                logContext(),
            )
            logService.send(event)
            // Falls back to a fixed message when the exception carries none.
            Result.Failure(e.message ?: "unable to load js bundle")
        }
    }

    /**
     * Fire-and-forget: the write runs on coroutineScope and errors are only logged.
     */
    fun saveBundleToCache(bundle: String, info: Info) {
        coroutineScope.launch {
            try {
                val currentInfo = readInfoFromCache()
                // Outside dev mode an identical cached Info skips the write; in dev mode both
                // files are always rewritten.
                if (currentInfo == info && !devMode) {
                    return@launch
                }

                val cacheDirSub = Path(cacheDir, CACHE_DIR)
                if (!fileSystem.exists(cacheDirSub)) {
                    fileSystem.createDirectories(cacheDirSub)
                }

                // The bundle is written before info.json, so a failed bundle write leaves the
                // previous info.json in place.
                writeCachedFile(Path(cacheDirSub, BUNDLE_NAME), bundle)
                writeCachedFile(
                    Path(cacheDirSub, INFO_NAME),
                    DefaultJson.encodeToString(Info.serializer(), info),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val event = kotlinSdkEvent(
                    "bundle-cache-write-failed",
                    e.message,
                    logContext(),
                    60001,
                )
                logService.send(event)
            }
        }
    }
}
