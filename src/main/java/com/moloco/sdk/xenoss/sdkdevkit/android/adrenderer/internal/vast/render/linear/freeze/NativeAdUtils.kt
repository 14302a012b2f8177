/*
 * Collects standalone helpers used across ad rendering, grouped by job. URL hashing, a cached
 * config read and remote-value parsing feed configuration. createVastRenderAd assembles a
 * composite ad from VAST render data. Native ad assets move through prepareNativeAssets, then
 * prepareAsset, then the image or video preparers, and the results are gathered into typed maps
 * plus a failure list. The UI functions take a composer and a changed bitmask, each open a restart
 * group, skip when nothing changed, and register a restart block that re-invokes them with the
 * same arguments; views are read from the shared WebViewCache by id.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velvovik.adapters.AdapterUtils
import com.velvovik.internal.content.ParameterStore
import com.velvovik.internal.content.TrackingBundle
import com.velvovik.internal.main.ConfigData
import com.velvovik.internal.services.ImageLoadCall
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.sdk.nativead.CASChoicesView
import com.inmobi.media.pr
import com.mbridge.msdk.out.BaseExtraInterfaceForHandler
import com.moloco.sdk.internal.AlignmentMapper
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.OperationFailure
import com.moloco.sdk.internal.OperationResult
import com.moloco.sdk.internal.OperationSuccess
import com.moloco.sdk.internal.error.crash.CrashReportingConfig
import com.moloco.sdk.internal.error.crash.model.SemanticsBlocks
import com.moloco.sdk.internal.ortb.model.CountdownTimerSpec
import com.moloco.sdk.internal.publisher.PublisherUiHelpers
import com.moloco.sdk.internal.publisher.nativead.BadgeClickAction
import com.moloco.sdk.internal.publisher.nativead.model.DataAsset
import com.moloco.sdk.internal.publisher.nativead.model.ImageAsset
import com.moloco.sdk.internal.publisher.nativead.model.NativeAsset
import com.moloco.sdk.internal.publisher.nativead.model.PreparedAsset
import com.moloco.sdk.internal.publisher.nativead.model.PreparedDataAsset
import com.moloco.sdk.internal.publisher.nativead.model.PreparedImageAsset
import com.moloco.sdk.internal.publisher.nativead.model.PreparedNativeAssets
import com.moloco.sdk.internal.publisher.nativead.model.PreparedTextAsset
import com.moloco.sdk.internal.publisher.nativead.model.PreparedVideoAsset
import com.moloco.sdk.internal.publisher.nativead.model.TextAsset
import com.moloco.sdk.internal.publisher.nativead.model.VideoAsset
import com.moloco.sdk.internal.publisher.nativead.parser.AssetPreparationException
import com.moloco.sdk.internal.publisher.nativead.parser.PrepareAssetsBlock
import com.moloco.sdk.internal.publisher.nativead.ui.AdBadgeContent
import com.moloco.sdk.internal.services.config.RemoteConfig
import com.moloco.sdk.internal.services.events.UserEventConfig
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.service_locator.EmptyCallbacks
import com.moloco.sdk.service_locator.MediaServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.PlayerSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecTapHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.HexDigits
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WebViewCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdErrorType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFetchResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFetchSuccess
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ActivityEffectRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdBadgeContainerRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdWebViewComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.CountdownTimerRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTrackerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PrivacyIconState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.WebViewRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompositeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DecContainerRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ViewHelpers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.WebViewHostRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.TrackedViewType
import org.json.JSONObject
import org.json.JSONStringer
import search.find.hidden.`object`.games.finding.picture.seek.free.R
import sg.bigo.ads.api.AdError
import unnamed.ActivityStateEffect
import unnamed.AdError2
import unnamed.Alignments
import unnamed.BadgeRestart
import unnamed.BaseModifiers
import unnamed.BoxPolicies
import unnamed.BoxScopes
import unnamed.ClickableOps
import unnamed.ComposableLambdas
import unnamed.ComposerSlots
import unnamed.ContentScales
import unnamed.ContextLambda
import unnamed.ContextSwitch
import unnamed.CountdownFlowBody
import unnamed.CountdownState
import unnamed.DecStartEffect
import unnamed.DpSizeReader
import unnamed.DpSizes
import unnamed.EffectOps
import unnamed.EmptyModifier
import unnamed.EndAction
import unnamed.FetchMediaBlock
import unnamed.GroupEnds
import unnamed.ImageComposables
import unnamed.IoDispatchers
import unnamed.NodeOps
import unnamed.NodeUpdater
import unnamed.ObservableState
import unnamed.PaddingModifier
import unnamed.PainterResources
import unnamed.PointerInputs
import unnamed.RequestBuilder
import unnamed.ScopeRunner
import unnamed.SemanticsOps
import unnamed.SharedOps
import unnamed.SkippableUpdates
import unnamed.StateCollectors
import unnamed.StateHolder
import unnamed.SubscriptionStart
import unnamed.TagSemantics
import unnamed.TaskScope
import unnamed.TickerSource
import unnamed.UiComposer
import unnamed.UiLocals
import unnamed.UiModifier
import unnamed.VisibilityCallback
import java.io.File
import java.net.URI
import java.security.MessageDigest
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.reflect.KFunction
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Process-wide nullable context; being volatile, a write on one thread is visible to reads on
 * other threads without extra locking.
 */
@Volatile
var appContext: Context? = null

// MD5 of the URL without its query part, as hex.
fun hashUrlMd5(url: String): String {
    // Throws if the string is not a valid URI, so callers must pass a well-formed URL.
    val parsed = URI(url)
    // Rebuilding from scheme, authority, path and fragment with a null query gives URLs that
    // differ only in their query the same hash, e.g. a.com/v.mp4?x=1 and a.com/v.mp4?x=2.
    val stripped = URI(parsed.scheme, parsed.authority, parsed.path, null, parsed.fragment).toString()
    val digest = MessageDigest.getInstance("MD5")
    digest.update(stripped.toByteArray(Charsets.UTF_8))
    val bytes = digest.digest()
    // Each digest byte yields two hex characters, so an MD5 of 16 bytes gives a 32-character
    // string.
    val out = CharArray(bytes.size * 2)
    for (index in bytes.indices) {
        val value = bytes[index]
        val position = index * 2
        val digits = HexDigits.CHARS
        // The signed byte is masked to 0..255 before shifting, so byte -1 becomes 255, giving
        // index 15 for the high nibble here and 15 for the low nibble below.
        out[position] = digits[value.toInt() and 255 ushr 4]
        out[position + 1] = digits[value.toInt() and 15]
    }
    return String(out)
}





/**
 * Returns the cached config bytes wrapped with the SDK key, or null when the file is missing or
 * any non-assertion error occurs.
 */
fun readCache(context: Context, suffix: String, sdkKey: String): ConfigData? {
    val logger = Logger2.instance
    try {
        // The cache file name is the fixed prefix plus suffix inside the app cache directory, so
        // different suffixes keep separate caches.
        val file = File(context.cacheDir, "CAStata".plus(suffix))
        if (file.exists()) {
            val configData = ConfigData(file.readBytes(), sdkKey)
            val preferences = context.getSharedPreferences("com.cleversolutions.ads.file", 0)
            // Expiry is judged from a last-time entry stored in shared preferences under a key
            // built from the same suffix, so the file and its timestamp stay paired.
            val isExpired = ViewHelpers.isExpired(preferences, "adsremotelasttime".plus(suffix), 10L)
            // Status is 1 when the stored timestamp is judged expired and 2 otherwise; lastError
            // is cleared because the data came from disk, not a failed fetch.
            configData.status = if (isExpired) 1 else 2
            configData.lastError = null
            return configData
        }
        return null
    } catch (e: AssertionError) {
        throw e
    } catch (e: Throwable) {
        // Every other throwable, including file read or parse failures, is reported at level 6 and
        // turned into a null result.
        AdapterUtils.reportThrowable("Read data from cache ", e, logger, 6)
        return null
    }
}

/**
 * Builds one composite ad whose parts always include the linear part, plus a companion part and a
 * DEC part only when the render data has them; tracking data comes from the render data and the
 * linear creative.
 */
fun createVastRenderAd(
    renderData: VastRenderData,
    externalLinkHandler: LinkHandler,
    context: Context,
    eventTracker: UserEventConfig,
    useComposeVideoPlayer: Boolean,
    closeOnAdCompletionOverride: Boolean?,
    adTimer: Int,
    companionOffset: Int,
    decOffset: Int,
    displayCloseButton: Boolean,
    displayRemainingTimeField: Boolean,
    settings: PlayerSettings?,
    inlineProvider: InlineInstallHandler?
): CompositeAd {
    val linear = renderData.linear
    val linearController = LinearAdController(
        linear,
        useComposeVideoPlayer,
        closeOnAdCompletionOverride,
        adTimer,
        displayCloseButton,
        displayRemainingTimeField,
        context,
        eventTracker,
        externalLinkHandler,
        inlineProvider,
        settings
    )
    val linearPart = LinearAdPart(linearController)

    val companion = renderData.companion
    var decPart: DecAdPart? = null
    val companionPart: CompanionAdPart? = if (companion != null) {
        // Negative offsets are clamped to 0, so -5 becomes 0 while 3 stays 3.
        val offset = if (companionOffset < 0) 0 else companionOffset
        CompanionAdPart(
            CompanionController(
                companion, offset, context, eventTracker, externalLinkHandler, useComposeVideoPlayer,
                inlineProvider
            )
        )
    } else {
        null
    }

    val decData = renderData.dec
    if (decData != null) {
        // The DEC controller reuses the linear creative's icon rather than one of its own.
        val icon = linear.icon
        // Same clamping as the companion offset.
        val offset = if (decOffset < 0) 0 else decOffset
        decPart = DecAdPart(
            DecController(decData, icon, offset, context, eventTracker, externalLinkHandler, inlineProvider)
        )
    }

    // Order is linear, companion, DEC; missing parts are dropped instead of leaving null slots.
    val renderers = listOfNotNull<AdPart>(linearPart, companionPart, decPart)

    val impressionTrackers = renderData.impressionTrackers
    val clickThrough = linear.creative.clickThrough
    val errorTrackers = renderData.errorTrackers
    val vastTracker = VastTrackerFactory.create()
    // Impression and error trackers, the linear click-through and a fresh VAST tracker are
    // attached to a new bundle, so each composite ad gets its own tracker instance.
    val tracking = TrackingBundle(0)
    tracking.impressionTrackers = impressionTrackers
    tracking.clickThrough = clickThrough
    tracking.errorTrackers = errorTrackers
    tracking.tracker = vastTracker
    return CompositeAd(renderers, tracking)
}

/**
 * Same as createVastRenderAd but always supplies a freshly built PlayerSettings instead of a
 * caller value.
 */
fun createVastRenderAdDefault(
    renderData: VastRenderData,
    externalLinkHandler: LinkHandler,
    context: Context,
    eventTracker: UserEventConfig,
    useComposeVideoPlayer: Boolean,
    closeOnAdCompletionOverride: Boolean?,
    adTimer: Int,
    companionOffset: Int,
    decOffset: Int,
    displayCloseButton: Boolean,
    displayRemainingTimeField: Boolean,
    inlineProvider: InlineInstallHandler?
): CompositeAd {
    return createVastRenderAd(
        renderData,
        externalLinkHandler,
        context,
        eventTracker,
        useComposeVideoPlayer,
        closeOnAdCompletionOverride,
        adTimer,
        companionOffset,
        decOffset,
        displayCloseButton,
        displayRemainingTimeField,
        PlayerSettings(),
        inlineProvider
    )
}



/**
 * Wraps a cached ad web view in a container sized to fill it; returns null when the id has no
 * entry or the entry is not an AdWebView.
 */
fun createWebView(context: Context, webViewRef: WebViewRef): WebViewContainer? {
    val webView = WebViewCache.webViews[webViewRef.id] as? AdWebView ?: return null

    // apply returns the container itself after the web view is configured and added.
    return WebViewContainer(context, webView).apply {
        // Color 0 is fully transparent, so whatever sits behind the container shows through empty
        // web content.
        webView.setBackgroundColor(0)
        webView.visibility = View.VISIBLE
        // -1 for width and height is MATCH_PARENT, so the web view fills the container.
        addView(webView, ViewGroup.LayoutParams(-1, -1))
    }
}


// Position of an item in a sequence as a value from 0 to 1; both values are read as unsigned.
fun stepFraction(position: Int, count: Int): Float {
    // Counts of 0 or 1 take this branch; a negative count becomes a large unsigned value and falls
    // through to the division.
    if (count.toUInt() <= 1u) {
        if (position == 0) {
            return 0.0f
        }
        return 1.0f
    }
    // Example: position 3 of count 5 gives (3 - 1) / (5 - 1) = 0.5.
    return (position.toUInt().toFloat() - 1.0f) / (count.toUInt().toFloat() - 1.0f)
}

/**
 * Reads an integer remote value by key, clamping parsed numbers into range and falling back to the
 * default for anything missing or unparseable.
 */
fun getIntOrDefault(config: RemoteConfig, key: String, defaultValue: Int, range: IntRange): Int {
    // A value that is not a String makes the cast throw; runCatching turns that into null, so the
    // default is used.
    val parsed = runCatching {
        (config.values[key] as String?)?.trim()?.toIntOrNull()
    }.getOrNull()
    // Out-of-range numbers are clamped, not replaced: " 300 " with range 1..200 yields 200, while
    // "abc" yields the default.
    return parsed?.coerceIn(range) ?: defaultValue
}

/**
 * Builds a shared state that starts at startValue and is driven by a flow body reading from the
 * ticker.
 */
fun countdownStateFlow(startValue: Int, scope: TaskScope, ticker: TickerSource): ObservableState {
    // Both counters live in Ref holders so the flow body can keep updating them across ticks
    // within the one flow it belongs to.
    val counter = Ref.IntRef()
    counter.element = startValue
    val lastValue = Ref.IntRef()
    lastValue.element = startValue
    // Long.MAX_VALUE is passed as the subscription parameter, and CountdownState(startValue) is
    // the value observers see before the flow first emits.
    return SharedOps.stateIn(
        SharedOps.flow(CountdownFlowBody(lastValue, ticker, counter, null, 6)),
        scope,
        SubscriptionStart(Long.MAX_VALUE),
        CountdownState(startValue)
    )
}

/**
 * Turns remote values into crash-reporting limits, each clamped to its own range with a fallback
 * default.
 */
fun createCrashReportingConfig(config: RemoteConfig): CrashReportingConfig {
    val maxStoredReports = getIntOrDefault(config, "CrashReportingMaxStoredReports", 20, 1..200)
    val maxDeliveryAttempts = getIntOrDefault(config, "CrashReportingMaxDeliveryAttempts", 10, 1..50)
    // The remote value is in days and is multiplied by 24 here, so the default 10 days becomes 240
    // hours.
    val reportTtlHours = getIntOrDefault(config, "CrashReportingReportTtlDays", 10, 1..90) * 24L
    val secondsPerMinute = 60L
    val maxAnrsPerScan = getIntOrDefault(config, "CrashReportingMaxAnrsPerScan", 5, 1..16)
    val maxThreadsPerAnr = getIntOrDefault(config, "CrashReportingMaxThreadsPerAnr", 40, 1..250)
    val maxFramesPerStack = getIntOrDefault(config, "CrashReportingMaxFramesPerStack", 250, 1..250)
    val maxCauseDepth = getIntOrDefault(config, "CrashReportingMaxCauseDepth", 20, 1..20)
    // The TTL argument is hours × 60 × 60 × 1000, i.e. milliseconds; the default 240 hours gives
    // 864,000,000 ms. secondsPerMinute stands in for both minutes per hour and seconds per minute.
    return CrashReportingConfig(
        maxStoredReports,
        maxDeliveryAttempts,
        maxAnrsPerScan,
        maxThreadsPerAnr,
        maxFramesPerStack,
        maxCauseDepth,
        1000 * (reportTtlHours * secondsPerMinute * secondsPerMinute)
    )
}

/**
 * Prepares native assets in two passes, required then optional, and returns either a failure for
 * the whole ad or a success holding typed maps of prepared assets plus a list of individual
 * failures.
 */
suspend fun prepareNativeAssets(context: Context, assets: List<NativeAsset>, timeout: Duration): Any {
    // The VAST loader is lazy, so it is only built if some video asset actually reads it.
    val vastLoader = lazy(ContextLambda(context, 5)::invoke)
    // Assets split by their required flag; a missing group becomes an empty list so both passes
    // always receive a list.
    val grouped = assets.groupBy { it.required }
    val requiredAssets = grouped[true] ?: emptyList()
    var optionalAssets = grouped[false]
    val requiredResults: List<Pair<NativeAsset, Any?>>
    try {
        if (optionalAssets == null) {
            optionalAssets = emptyList()
        }
        // Required assets run first; if their block throws AssetPreparationException, the optional
        // pass never starts and the caller gets a failure.
        @Suppress("UNCHECKED_CAST")
        requiredResults = ScopeRunner.runScoped(
            PrepareAssetsBlock(requiredAssets, vastLoader, timeout, null, 2)
        ) as List<Pair<NativeAsset, Any?>>
    } catch (e: AssetPreparationException) {
        // Logs the cause and returns it wrapped, ending preparation early.
        MolocoLogger.error("PrepareNativeAssets", "Failed to prepare required assets", e)
        return OperationFailure(e)
    }
    // Optional assets run only after all required ones succeeded; an exception thrown here is not
    // caught and propagates to the caller.
    @Suppress("UNCHECKED_CAST")
    val optionalResults = ScopeRunner.runScoped(
        PrepareAssetsBlock(optionalAssets, vastLoader, timeout, null, 1)
    ) as List<Pair<NativeAsset, Any?>>

    // One map per asset kind keyed by asset id; LinkedHashMap keeps first-insertion order.
    val textAssets = LinkedHashMap<Int, PreparedAsset>()
    val imageAssets = LinkedHashMap<Int, PreparedAsset>()
    val dataAssets = LinkedHashMap<Int, PreparedAsset>()
    val videoAssets = LinkedHashMap<Int, PreparedAsset>()
    val failedAssets = ArrayList<Pair<NativeAsset, Any?>>()
    // Optional results come first, so when a required and an optional asset of the same kind share
    // an id, the required one overwrites the value.
    for ((asset, result) in optionalResults + requiredResults) {
        when (val outcome = result as OperationResult) {
            is OperationFailure -> failedAssets.add(Pair(asset, outcome.value))
            is OperationSuccess -> {
                // Successful values are sorted by their prepared type; a failure keeps the
                // original asset beside its error value.
                when (val prepared = outcome.value as PreparedAsset) {
                    is PreparedTextAsset -> textAssets[prepared.asset.id] = prepared
                    is PreparedImageAsset -> imageAssets[prepared.asset.id] = prepared
                    is PreparedDataAsset -> dataAssets[prepared.asset.id] = prepared
                    is PreparedVideoAsset -> videoAssets[prepared.asset.id] = prepared
                }
            }
        }
    }
    return OperationSuccess(PreparedNativeAssets(textAssets, imageAssets, dataAssets, videoAssets, failedAssets))
}

/**
 * Dispatches on asset kind: text and data need no work, images go through the shared media cache,
 * and videos go through the lazy VAST loader, whose first read here creates it.
 */
suspend fun prepareAsset(asset: NativeAsset, vastLoader: Lazy<*>, timeout: Duration): Any {
    return when (asset) {
        is TextAsset -> OperationSuccess(PreparedTextAsset(asset))
        is ImageAsset -> prepareImageAsset(asset, MediaServiceLocator.mediaCache())
        is DataAsset -> OperationSuccess(PreparedDataAsset(asset))
        is VideoAsset -> prepareVideoAsset(asset, vastLoader.value as VastLoader, timeout)
    }
}

/**
 * Wraps the ad badge in a tracked container of type AD_BADGE so onBadgeEvent receives its events;
 * the badge itself is remembered content built from modifier and onAdBadgeClick.
 */
fun AdBadgeContainer(
    onBadgeEvent: (Any?) -> Unit,
    modifier: UiModifier,
    onAdBadgeClick: (Any?) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    // Everything between this call and endRestartGroup is one group that can be skipped or
    // replayed on its own.
    composer.startRestartGroup(-459026854)
    // Each parameter has a 3-bit slot in changed; when the caller left a slot at zero, the
    // composer is asked and 4 (changed) or 2 (same) is set in that slot.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(onBadgeEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        // A constant string is checked like a parameter, so its slot always reads as unchanged
        // after the first composition.
        dirty = dirty or if (composer.changed("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html")) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(onAdBadgeClick)) 2048 else 1024
    }
    // Skips only when the low bit is clear, every slot reports unchanged, and the composer allows
    // skipping.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The content lambda is remembered under a fixed key, so it is not recreated on every
        // recomposition.
        val content = ComposableLambdas.remember(composer, -1810395910, AdBadgeContent(1, modifier, onAdBadgeClick))
        ViewHelpers.TrackedContainer(
            null, TrackedViewType.AD_BADGE, onBadgeEvent, content, composer,
            dirty shl 6 and 0x380 or 0xc30, 1
        )
    }
    // When the group can restart, the block re-invokes this function with the original arguments
    // and changed bits.
    composer.endRestartGroup()?.let {
        it.block = AdBadgeContainerRestart(onBadgeEvent, modifier, onAdBadgeClick, changed, 0)
    }
}

/**
 * Draws the info badge image with 12 of padding on every side, a semantics tag, and a click
 * action; recomposition is skipped when modifier and onClick are unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun AdBadge(modifier: UiModifier, onClick: (Any?) -> Unit, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1037954372)
    // Three slots are checked here: modifier, the constant string and onClick; 146 means all three
    // report unchanged.
    if ((((if (composer.changed(modifier)) 4 else 2) or changed
                or (if (composer.changed("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html")) 32 else 16)
                or (if (composer.changed(onClick)) 256 else 128)) and 0x93) == 146 && composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        // The semantics block is created once and recreated only if its tag string changes, which
        // never happens for a constant.
        composer.startReplaceableGroup(-363689346)
        val tagChanged = composer.changed("Ad Badge")
        var semantics = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        if (tagChanged || semantics === empty) {
            semantics = SemanticsBlocks(10)
            composer.updateRememberedValue(semantics)
        }
        composer.end(false)
        val tagged = SemanticsOps.semantics(modifier, false, semantics as (Any?) -> Unit)
        // Padding is applied after semantics, so the tagged area includes the padding.
        val padding = 12f
        val padded = tagged.then(PaddingModifier(padding, padding, padding, padding, false))
        composer.startReplaceableGroup(-363682510)
        // The click action is rebuilt when onClick changes, so a new callback from the parent
        // takes effect.
        val clickChanged = composer.changed(onClick)
        val keysChanged = composer.changed("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html") or clickChanged
        var clickAction = composer.rememberedValue()
        if (keysChanged || clickAction === empty) {
            clickAction = BadgeClickAction(onClick, 10)
            composer.updateRememberedValue(clickAction)
        }
        composer.end(false)
        // Clickable wraps the padded modifier, so taps on the padding count as badge clicks.
        val clickable = ClickableOps.clickable(padded, null, clickAction as () -> Unit, 7)
        // "Ad Badge" doubles as the image's content description; FIT keeps the whole drawable
        // visible.
        ImageComposables.image(
            PainterResources.painter(R.drawable.info_badge, composer), "Ad Badge", clickable,
            ContentScales.FIT, composer, 3120
        )
    }
    composer.endRestartGroup()?.let {
        it.block = BadgeRestart(modifier, onClick, changed, 5)
    }
}

/**
 * Runs an effect tied to the activity that restarts whenever the foreground flag read from the
 * composition local flips.
 */
@Suppress("UNCHECKED_CAST")
fun ActivityForegroundEffect(activity: Activity, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-726701488)
    if (((if ((changed and 6) == 0) (if (composer.changed(activity)) 4 else 2) or changed else changed) and 3) == 2
        && composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        // Reading the state value inside composition makes this function recompose when foreground
        // status changes.
        val value = (composer.consume(UiLocals.foregroundState) as StateHolder).state.value as Boolean
        val isForeground: Boolean = value
        composer.startReplaceableGroup(-1598620045)
        // The effect object is rebuilt when either the flag or the activity changes.
        val keysChanged = composer.changed(isForeground) or composer.changed(activity)
        var effect = composer.rememberedValue()
        if (keysChanged || effect === ComposerSlots.EMPTY) {
            effect = ActivityStateEffect(isForeground, activity, null)
            composer.updateRememberedValue(effect)
        }
        composer.end(false)
        // The launched effect is keyed on the foreground value, so going to background or
        // foreground cancels the running effect and starts a new one.
        EffectOps.launchedEffect(composer, effect as Function2<Any?, Any?, Any?>, value)
    }
    composer.endRestartGroup()?.let {
        it.block = ActivityEffectRestart(activity, changed)
    }
}

/**
 * Fades a view in or out over durationMs using the given interpolator, calling back through an end
 * action in either case.
 */
fun animateVisibility(
    view: View,
    visible: Boolean,
    durationMs: Long,
    interpolator: TimeInterpolator,
    callback: VisibilityCallback
) {
    // Canceling first stops a pending fade-out whose end action could otherwise run after a
    // fade-in began.
    view.animate().cancel()
    // The view becomes visible before the alpha animation so the fade-in can be seen; alpha
    // animates from its current value, so a half-faded view resumes from there.
    if (visible) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1.0f).setDuration(durationMs).setInterpolator(interpolator)
            .withEndAction(EndAction(7, callback)).start()
        return
    }
    // Fade-out leaves visibility as it is during the animation; what happens at the end is left to
    // the end action built from the view and callback.
    view.animate().alpha(0.0f).setDuration(durationMs).setInterpolator(interpolator)
        .withEndAction(pr(19, view, callback)).start()
}

/**
 * Lays out a countdown timer box aligned per spec, square at spec.size, showing the default timer,
 * a custom-text timer, or nothing when custom text is null or empty.
 */
@Suppress("UNCHECKED_CAST")
fun RewardedCountdownTimer(
    spec: CountdownTimerSpec,
    currentValue: Int,
    maxValue: Int,
    onClick: () -> Unit,
    composer: UiComposer,
    changed: Int
) {
    // Four parameter slots (spec, currentValue, maxValue, onClick) are checked, in the same 4/2
    // pattern as the badge container.
    composer.startRestartGroup(-1599911995)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(spec)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(currentValue)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(maxValue)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(onClick)) 2048 else 1024
    }
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The same size is used for width and height, so the timer area is square.
        val timerSize = spec.size
        val packedSize = DpSizes.of(timerSize, timerSize)
        val alignment = AlignmentMapper.toAlignment(spec.horizontalAlignment, spec.verticalAlignment)
        val primaryColor = spec.primaryColor
        val secondaryColor = spec.secondaryColor
        val fill = BaseModifiers.FILL
        val root = EmptyModifier.INSTANCE
        root.then(fill)
        composer.startReplaceableGroup(733328855)
        // Box layout: the measure policy uses the spec's alignment, and a node is created on first
        // insert or reused afterwards.
        val measurePolicy = BoxPolicies.rememberMeasurePolicy(alignment, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(UiLocals.density)
        val layoutDirection = composer.consume(UiLocals.layoutDirection)
        val viewConfiguration = composer.consume(UiLocals.viewConfiguration)
        val nodeFactory = NodeOps.CONSTRUCTOR
        val content = SharedOps.modifierMaterializer(fill)
        composer.startReusableNode()
        // Inserting means this position has no node yet, so one is created; otherwise the existing
        // node is reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.reusingNode = false
        NodeUpdater.set(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
        NodeUpdater.set(composer, NodeOps.SET_DENSITY, density)
        NodeUpdater.set(composer, NodeOps.SET_LAYOUT_DIRECTION, layoutDirection)
        content.invoke(
            SkippableUpdates.of(composer, viewConfiguration, NodeOps.SET_VIEW_CONFIGURATION, composer),
            composer,
            0
        )
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // The default timer takes precedence; custom text is only looked at when the default timer
        // is off.
        val useDefaultTimer = spec.useDefaultTimer
        val empty = ComposerSlots.EMPTY
        if (useDefaultTimer) {
            composer.startReplaceableGroup(2067666933)
            composer.startReplaceableGroup(-210384916)
            val tagChanged = composer.changed("rewarded_countdown_timer")
            var semantics = composer.rememberedValue()
            if (tagChanged || semantics === empty) {
                semantics = SemanticsBlocks(11)
                composer.updateRememberedValue(semantics)
            }
            composer.end(false)
            val tagged = SemanticsOps.semantics(root, false, semantics as (Any?) -> Unit)
            val width = DpSizeReader.width(packedSize)
            // Shifting moves the currentValue and maxValue change bits into their slot positions
            // in the child call (slots 7 and 8), and the shl 6 above moves onClick's bits into
            // slot 5.
            val shifted = dirty shl 18
            VastComposables.CountdownTimer(
                primaryColor, secondaryColor, tagged, 0.0f, width, onClick, null, currentValue, maxValue, composer,
                (dirty shl 6 and 0x70000) or (0x1c00000 and shifted) or (0xe000000 and shifted)
            )
            composer.end(false)
        } else {
            val customText = spec.customText
            // A null or empty custom text means neither timer is drawn; the empty group below
            // keeps the group structure consistent across recompositions.
            if (customText != null && customText.length > 0) {
                composer.startReplaceableGroup(2068452876)
                val text = spec.customText
                composer.startReplaceableGroup(-210357300)
                val tagChanged = composer.changed("rewarded_countdown_timer_custom")
                var semantics = composer.rememberedValue()
                if (tagChanged || semantics === empty) {
                    semantics = SemanticsBlocks(12)
                    composer.updateRememberedValue(semantics)
                }
                composer.end(false)
                val tagged = SemanticsOps.semantics(root, false, semantics as (Any?) -> Unit)
                val width = DpSizeReader.width(packedSize)
                // With 21 bits of shift, currentValue and maxValue land in slots 8 and 9, one
                // further than in the default call because the text argument sits before them.
                val shifted = dirty shl 21
                PublisherUiHelpers.CustomCountdownTimer(
                    primaryColor, secondaryColor, tagged, 0.0f, width, onClick, text, null, currentValue, maxValue,
                    composer,
                    (0xe000000 and shifted) or (0x70000 and (dirty shl 6)) or (0x70000000 and shifted)
                )
                composer.end(false)
            } else {
                // Empty replaceable group so switching between branches still replaces a group at
                // this position.
                composer.startReplaceableGroup(2069220715)
                composer.end(false)
            }
        }
        // Closes the nested groups opened for the box and its content.
        GroupEnds.close(composer, false, false, true, false)
        composer.end(false)
    }
    // Restart block replays this call with the same spec, values and callback.
    composer.endRestartGroup()?.let {
        it.block = CountdownTimerRestart(spec, currentValue, maxValue, onClick, changed)
    }
}

/**
 * Hosts DEC HTML in a centered box: a start effect is launched for the controller, taps are routed
 * through a pointer-input handler, and an optional privacy icon slot is drawn on top with state
 * collected from the controller.
 */
@Suppress("UNCHECKED_CAST")
fun DecContainer(
    controller: DecController,
    onTap: () -> Unit,
    privacyIcon: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>?,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
) {
    // Only controller, onTap and privacyIcon get change checks here; modifier's slot is taken as
    // the caller passed it.
    composer.startRestartGroup(-595771397)
    var dirty = (if (composer.changed(controller)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(onTap)) 32 else 16
    }
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changed(privacyIcon)) 256 else 128) else dirty)
                and 0x493) == 1170 && composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        // The start effect is rebuilt whenever the controller changes, while the launched effect
        // below is keyed on Unit.
        composer.startReplaceableGroup(-602684476)
        val controllerChanged = composer.changed(controller)
        var startEffect = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        if (controllerChanged || startEffect === empty) {
            startEffect = DecStartEffect(controller, null, 26)
            composer.updateRememberedValue(startEffect)
        }
        composer.end(false)
        EffectOps.launchedEffect(composer, startEffect as Function2<Any?, Any?, Any?>, Unit)
        composer.startReplaceableGroup(733328855)
        // CENTER alignment places children, including the privacy icon, in the middle of the box
        // unless they set their own alignment.
        val measurePolicy = BoxPolicies.rememberMeasurePolicy(Alignments.CENTER, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(UiLocals.density)
        val layoutDirection = composer.consume(UiLocals.layoutDirection)
        val viewConfiguration = composer.consume(UiLocals.viewConfiguration)
        val nodeFactory = NodeOps.CONSTRUCTOR
        val content = SharedOps.modifierMaterializer(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.reusingNode = false
        NodeUpdater.set(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
        NodeUpdater.set(composer, NodeOps.SET_DENSITY, density)
        NodeUpdater.set(composer, NodeOps.SET_LAYOUT_DIRECTION, layoutDirection)
        content.invoke(
            SkippableUpdates.of(composer, viewConfiguration, NodeOps.SET_VIEW_CONFIGURATION, composer),
            composer,
            0
        )
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // The web content carries the test tag "DECContainer" so it can be found in UI tests.
        val testTag = TagSemantics("DECContainer", 2)
        val tagged = SemanticsOps.semantics(EmptyModifier.INSTANCE, false, testTag)
        composer.startReplaceableGroup(491790676)
        // The tap handler is rebuilt when either the callback or the controller changes, so taps
        // always reach the current pair.
        val tapKeysChanged = composer.changed(onTap) or composer.changed(controller)
        var tapHandler = composer.rememberedValue()
        if (tapKeysChanged || tapHandler === empty) {
            tapHandler = DecTapHandler(onTap, controller, null, 7)
            composer.updateRememberedValue(tapHandler)
        }
        composer.end(false)
        val withInput = PointerInputs.pointerInput(tagged, Unit, tapHandler as Function2<Any?, Any?, Any?>)
        // The controller's HTML and render options drive the web content.
        val html = controller.html
        composer.startReplaceableGroup(491799591)
        // This callback has no keys, so one instance is created on first composition and reused.
        var callback = composer.rememberedValue()
        if (callback === empty) {
            callback = EmptyCallbacks(4)
            composer.updateRememberedValue(callback)
        }
        composer.end(false)
        AdWebViewComposables.WebViewContent(withInput, html, callback as () -> Unit, controller.renderOptions, composer, 384)
        composer.startReplaceableGroup(491803165)
        // Without a privacy icon slot, no icon state is collected and the controller's icon
        // callbacks are never wired.
        if (privacyIcon != null) {
            val iconState = StateCollectors.collect(controller.privacyIcon.state, composer).value as PrivacyIconState
            composer.startReplaceableGroup(1423888860)
            val displayedChanged = composer.changed(controller)
            var onDisplayed = composer.rememberedValue()
            // Function references to the controller are remembered per controller, so the slot
            // receives stable callbacks between recompositions.
            if (displayedChanged || onDisplayed === empty) {
                val reference = controller::onVastPrivacyIconDisplayed
                composer.updateRememberedValue(reference)
                onDisplayed = reference
            }
            val displayedFunction = onDisplayed as KFunction<*>
            composer.end(false)
            composer.startReplaceableGroup(1423890616)
            val clickChanged = composer.changed(controller)
            var onIconClick = composer.rememberedValue()
            if (clickChanged || onIconClick === empty) {
                val reference = controller::onVastPrivacyIconClick
                composer.updateRememberedValue(reference)
                onIconClick = reference
            }
            val clickFunction = onIconClick as KFunction<*>
            composer.end(false)
            privacyIcon.invoke(BoxScopes.INSTANCE, iconState, displayedFunction, clickFunction, composer, 6)
        }
        GroupEnds.close(composer, false, false, false, true)
        composer.end(false)
        composer.end(false)
    }
    // Restart block replays the call with the original controller, callbacks, modifier and changed
    // bits.
    composer.endRestartGroup()?.let {
        it.block = DecContainerRestart(controller, onTap, privacyIcon, modifier, changed)
    }
}

/**
 * Shows a cached AdWebView looked up by the ref's id, or emits nothing when no such view is
 * cached.
 */
fun StoredWebView(webViewRef: WebViewRef, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1230364815)
    // Two slots are checked: webViewRef and modifier.
    val dirty = (if (composer.changed(webViewRef)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(-1944708127)
        // The cache lookup runs only when nothing is remembered at this position; later
        // recompositions reuse that first result, including a remembered null.
        var cached = composer.rememberedValue()
        if (cached === ComposerSlots.EMPTY) {
            cached = WebViewCache.webViews[webViewRef.id] as? AdWebView
            composer.updateRememberedValue(cached)
        }
        val webView = cached as AdWebView?
        composer.end(false)
        // On a miss, a restart block is registered and the function returns before drawing
        // anything.
        if (webView == null) {
            composer.endRestartGroup()?.let {
                it.block = WebViewHostRestart(webViewRef, modifier, changed, 0)
            }
            return
        }
        // Passes modifier's change bits through and marks the third parameter as unchanged.
        VastComposables.WebViewHost(webView, modifier, null, composer, dirty and 0x70 or 0x180)
    }
    composer.endRestartGroup()?.let {
        it.block = WebViewHostRestart(webViewRef, modifier, changed, 1)
    }
}

/**
 * Fetches image media through the cache on the IO dispatcher and turns the local file into a Uri
 * for the prepared asset.
 */
suspend fun prepareImageAsset(asset: ImageAsset, mediaCache: MediaCacheRepository): Any {
    val url = asset.url
    // ContextSwitch moves the fetch onto the IO dispatcher so the calling coroutine's thread is
    // not blocked by disk or network work.
    val media = ContextSwitch.runWith(IoDispatchers.IO, FetchMediaBlock(url, mediaCache, null, 4)) as MediaFetchResult
    if (media is MediaFetchSuccess) {
        val uri: Uri
        try {
            MolocoLogger.info("PrepareNativeAssets", "Successfully loaded image asset media")
            // The Uri is built from the file's absolute path, so it points at the cached local
            // copy rather than the remote URL.
            val absolutePath = media.file.absolutePath
            uri = Uri.parse(absolutePath)
        } catch (e: Exception) {
            MolocoLogger.warn("PrepareNativeAssets", "Failed to prepare image asset", e)
            return OperationFailure(AdErrorType.NATIVE_AD_IMAGE_PREPARE_ASSET_UNKNOWN_ERROR)
        }
        return OperationSuccess(PreparedImageAsset(asset, uri))
    }
    // Any non-success fetch result is reported as a media fetch error, whatever its actual cause.
    MolocoLogger.warn("PrepareNativeAssets", "Failed to fetch image asset media")
    return OperationFailure(AdErrorType.NATIVE_AD_IMAGE_ASSET_MEDIA_FETCH_ERROR)
}

/**
 * Loads the VAST XML and then prepares its media, mapping each stage's failure to its own
 * native-ad error type.
 */
suspend fun prepareVideoAsset(asset: VideoAsset, vastLoader: VastLoader, timeout: Duration): Any {
    // A fixed placeholder id and true are passed for the load; the outcome is either success with
    // render data or failure.
    val loadResult = vastLoader.loadVast(asset.vastXml, "UNKNOWN_MTID", true) as OperationResult
    when (loadResult) {
        is OperationSuccess -> {}
        is OperationFailure -> {
            // Load failures are logged with their value but returned as a fetch error, hiding the
            // original cause from callers.
            MolocoLogger.warn("PrepareNativeAssets", "Failed to fetch video asset media: " + loadResult.value)
            return OperationFailure(AdErrorType.NATIVE_AD_VIDEO_ASSET_MEDIA_FETCH_ERROR)
        }
    }
    // Media preparation gets 90% of the remaining time budget.
    val mediaTimeout = (timeout.inWholeMilliseconds * 0.9).toDuration(DurationUnit.MILLISECONDS)
    // For a 5-second timeout, mediaTimeout above is 4,500 ms; the time spent loading VAST is not
    // subtracted first.
    val renderData = (loadResult as OperationSuccess).value as VastRenderData
    // Media preparation returns updated render data, which replaces the loaded data in the
    // prepared asset.
    val prepareResult = vastLoader.prepareMedia(renderData, mediaTimeout) as OperationResult
    return when (prepareResult) {
        is OperationSuccess -> {
            MolocoLogger.info("PrepareNativeAssets", "Successfully loaded video asset media")
            OperationSuccess(PreparedVideoAsset(asset, prepareResult.value as VastRenderData))
        }
        is OperationFailure -> {
            // Preparation failures are mapped to a not-enough-media error, distinct from the load
            // failure error above.
            MolocoLogger.warn("PrepareNativeAssets", "Failed to fetch video asset media: " + prepareResult.value)
            OperationFailure(AdErrorType.NATIVE_AD_VIDEO_ASSET_MEDIA_NOT_ENOUGH_ERROR)
        }
    }
}
