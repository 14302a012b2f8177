/*
 * Helpers that a mediation adapter uses to fill a native ad template from a MediationNativeAd, to
 * read per-request parameters, and to turn network error codes and messages into AdError2 values.
 * The bind functions each take one part of the template: text fields, star rating, AdChoices slot,
 * icon and media. Each one resets what the view held before, so a recycled template can be bound
 * again. The only shared state is defaultMediationExt, a JSON string built once and then reused.
 * The error mappers only choose among AdError2 constants and code-0, code-2 or code-10 errors that
 * carry messages.
 */
@file:JvmName("d")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.moloco.sdk.internal.publisher.i0
import com.moloco.sdk.publisher.MediationInfo
import sg.bigo.ads.api.AdError
import org.json.JSONStringer
import org.json.JSONObject
import com.mbridge.msdk.out.BaseExtraInterfaceForHandler
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.content.ParameterStore
import com.velvovik.adapters.AdapterUtils
import com.velvovik.internal.services.ImageLoadCall
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.LogTagProvider
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.CASChoicesView
import com.velvovik.sdk.nativead.NativeAdTemplateView
import com.ysocorp.ysonetwork.enums.YNEnumActionError
import java.util.Objects
import kotlin.math.roundToLong
import search.find.hidden.`object`.games.finding.picture.seek.free.R
import unnamed.AdError2
import unnamed.AdSize2
import unnamed.RequestBuilder

@JvmName("u")
fun logMediation(level: Int, agent: LogTagProvider, message: String) {
    Logger2.log(level, agent, message)
}

/**
 * The agent is not read. A message passes only when its level is at or above Logger2.logLevel;
 * with logLevel 4, level 5 passes and level 3 does not.
 */
@JvmName("v")
fun shouldLog(agent: LogTagProvider, level: Int): Boolean {
    return level >= Logger2.logLevel
}

@JvmName("I")
fun logWithStackTrace(error: Throwable, builder: StringBuilder, logger: Logger2, level: Int) {
    // The stack trace goes after the caller's prefix in the same builder, so the whole entry is
    // written as one log call.
    builder.append(Log.getStackTraceString(error))
    Logger2.log(level, logger, builder.toString())
}

fun bindText(view: TextView?, value: String?) {
    if (view == null) return
    // A listener left from an earlier binding is dropped, so a reused view never fires another
    // ad's click.
    if (view.hasOnClickListeners()) {
        view.setOnClickListener(null)
    }
    view.text = value
    // A null or empty value hides the view entirely rather than showing a blank line.
    view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

@JvmName("x")
fun bindNativeTextViews(ad: NativeAdTemplateView, data: MediationNativeAd) {
    bindText(ad.headlineView, data.headline)
    bindText(ad.bodyView, data.body)
    bindText(ad.callToActionView, data.callToAction)
    bindText(ad.advertiserView, data.advertiser)
    bindText(ad.storeView, data.store)
    bindText(ad.priceView, data.price)
    bindText(ad.adLabelView, data.adLabel)
    bindText(ad.reviewCountView, data.reviewCount)

    val ratingView = ad.starRatingView
    // The rating is only written when the template's rating view is a TextView; other rating views
    // are left as they are.
    if (ratingView != null && ratingView is TextView) {
        val rating = data.starRating
        val text = rating?.let {
            // The rating is rounded to one decimal before formatting: 4.46 becomes 44.6, rounds to
            // 45, and shows as "4.5". A null rating hides the view through bindText.
            String.format("%.1f", (it.toDouble() * 10).roundToLong() / 10.0)
        }
        bindText(ratingView, text)
    }
}

@JvmName("G")
fun bindAdChoices(ad: NativeAdTemplateView, layout: FrameLayout, position: Int, data: MediationNativeAd) {
    var slot = ad.adChoicesView
    // A template without an AdChoices slot gets a new one, which is kept on the template and added
    // to the given layout so later binds reuse it.
    if (slot == null) {
        slot = CASChoicesView(Objects.requireNonNull(layout.context))
        ad.adChoicesView = slot
        layout.addView(slot)
    }
    slot.gravity = when (position) {
        0 -> 51
        2 -> 85
        3 -> 83
        else -> 53
    }
    // Old children and the click listener are cleared before new content goes in. When the ad
    // returns no content, the function returns here and leaves the slot empty with its visibility
    // unchanged.
    slot.removeAllViews()
    if (slot.hasOnClickListeners()) {
        slot.setOnClickListener(null)
    }
    var contentView = data.createAdChoicesContentView(slot.context)
    if (contentView == null) return
    i0.I(contentView)
    slot.addView(contentView)
    slot.visibility = View.VISIBLE
}

@JvmName("H")
fun bindIcon(ad: NativeAdTemplateView, data: MediationNativeAd) {
    val iconView: ImageView = ad.iconView ?: return
    if (iconView.contentDescription == null) {
        iconView.contentDescription = "Ads icon"
    }
    val logger = Logger2.instance
    // Cancel a previous image load still bound to this view.
    try {
        // A running image load is kept as a tag on the view. It is removed and its pending call is
        // cancelled, so a late result from an earlier ad cannot overwrite this ad's icon.
        val tag = iconView.getTag(R.id.cas_image_loader_call_tag)
        val loadCall = tag as? ImageLoadCall
        if (loadCall != null) {
            iconView.setTag(R.id.cas_image_loader_call_tag, null)
            val pendingCall = loadCall.pendingCall
            if (pendingCall != null) {
                loadCall.pendingCall = null
                pendingCall.cancel()
            }
        }
    } catch (e: AssertionError) {
        // AssertionError is thrown again. Any other failure while cancelling is only logged, and
        // the bind goes on.
        throw e
    } catch (e: Throwable) {
        logWithStackTrace(e, StringBuilder("Failed to cancel load image "), logger, 6)
    }
    val drawable = data.icon
    // A ready drawable takes priority. Without one, a non-empty icon URI is loaded into the view,
    // and otherwise the icon is hidden.
    iconView.setImageDrawable(drawable)
    if (drawable != null) {
        iconView.visibility = View.VISIBLE
    } else {
        val iconUri = data.iconUri
        if (iconUri != null && iconUri != Uri.EMPTY) {
            iconView.visibility = View.VISIBLE
            Logger2.imageLoader.load(iconUri, iconView)
        } else {
            iconView.visibility = View.GONE
        }
    }
}

@JvmName("y")
fun bindMediaView(ad: NativeAdTemplateView, data: MediationNativeAd) {
    val mediaView = ad.mediaView ?: return
    mediaView.removeAllViews()

    val option: AdSize2? = ad.`getRenderer$com_velvovik_sdk_android_release`().adSizeSpec
    if (option != null) {
        val absHeight = option.height
        // A size spec too short for the ad's media hides the media view. For example, a spec
        // height of 250 with 300 required means no media is shown.
        if (absHeight < data.mediaContentHeightRequired) {
            mediaView.visibility = View.GONE
            return
        }
        if (absHeight > 300) {
            val layoutParams = mediaView.layoutParams
            if (layoutParams != null) {
                // Above a spec height of 300, a CENTER_CROP media view is set to match its
                // parent's width (-1) and any other scale type wraps its content (-2).
                layoutParams.width = if (mediaView.imageScaleType == ImageView.ScaleType.CENTER_CROP) {
                    -1
                } else {
                    -2
                }
                mediaView.layoutParams = layoutParams
            }
        }
    }

    var contentView = data.createMediaContentView(mediaView.context)
    // With no content to show, the media view is hidden, and a debug-mode log is written only when
    // the ad has a listener to log against.
    if (contentView == null) {
        mediaView.visibility = View.GONE
        if (Logger2.isDebugMode()) {
            val listener = data.listener
            if (listener != null) {
                Logger2.log(4, listener, "MediaContentView is null")
            }
        }
        return
    }
    i0.I(contentView)
    // The aspect ratio and the view's scale type are applied before the content is added, so it
    // lays out at the ad's proportions.
    mediaView.`setAspectRatio$com_velvovik_sdk_android_release`(data.mediaContentAspectRatio)
    if (contentView is ImageView) {
        contentView.scaleType = mediaView.imageScaleType
    }
    mediaView.addView(contentView, FrameLayout.LayoutParams(-1, -1))
    mediaView.visibility = View.VISIBLE
}

/**
 * Filled the first time a request has no mediation_ext parameter; later such requests get the same
 * string.
 */
var defaultMediationExt = ""

@JvmName("D")
fun buildMediationExt(request: AdRequestSource): String {
    // A per-request mediation_ext parameter always wins over the built default and is returned as
    // its toString.
    val mediationExt = (request as BaseAdLoader).getParameter("mediation_ext")
    if (mediationExt != null) {
        return mediationExt.toString()
    }

    if (defaultMediationExt.isEmpty()) {
        val writer = JSONStringer()
        writer.`object`()
            .key("mediationName")
            .value("cas")
            .key("mediationVersion")
            .value("4.8.3-beta1")
            .key("adapterVersion")
            .value("6.1.0.0")
            .endObject()
        defaultMediationExt = writer.toString()
    }
    return defaultMediationExt
}

@JvmName("J")
fun getNativePlacement(request: AdRequestSource): String? {
    val nativeRequest = request as BaseAdLoader
    val store = request as ParameterStore
    // The format-specific key "<adType>_native_placement" is tried first, and "<adType>_placement"
    // is the fallback; null when neither is set.
    val placement = store.getParameter(
        AdapterUtils.getAdTypeName(nativeRequest.format) + "_native_placement"
    )?.toString()
    if (placement == null) {
        return store.getParameter(
            AdapterUtils.getAdTypeName(nativeRequest.format) + "_placement"
        )?.toString()
    }
    return placement
}

@JvmName("F")
fun applyWatermark(request: AdRequestSource, handler: BaseExtraInterfaceForHandler) {
    try {
        // Without a watermark parameter nothing is sent. Any throwable, including a failed cast of
        // the request, is logged at level 5 and does not reach the caller.
        val watermark = (request as BaseAdLoader).getParameter("watermark") ?: return
        handler.setExtraInfo(JSONObject().put("watermark", watermark.toString()))
    } catch (e: Throwable) {
        Logger2.log(5, request, "Failed to apply watermark " + Log.getStackTraceString(e))
    }
}

@JvmName("B")
fun mapAdError(error: AdError): AdError2 {
    // Codes in the empty branches do not return here but go on to the message check below.
    // Unlisted codes give code 0 with the code appended, so 999 with "x" gives "x (c999)".
    when (error.code) {
        1001, 1002 -> {}
        1003 -> return AdError2.NETWORK_ERROR
        1004 -> return AdError2.NO_FILL
        1007 -> {}
        1011, 1025 -> return AdError2.NETWORK_ERROR
        1100 -> {}
        2000 -> return AdError2.NOT_READY
        1013, 1014, 1015, 1016, 1018, 1019 -> {}
        1017 -> return AdError2.TIMEOUT
        else -> return AdError2(0, error.message + " (c" + error.code + ")")
    }
    val message: String = error.message
    // The match is case-sensitive. For example, 1002 with "Missing GDPR consent" gives code 2,
    // while 1007 with "bad" gives code 10 and "bad (c1007)".
    return if (message.contains("Missing GDPR consent", ignoreCase = false)) {
        AdError2(2, error.message)
    } else {
        AdError2(10, error.message + " (c" + error.code + ")")
    }
}

@JvmName("A")
fun parseErrorMessage(message: String?): AdError2 {
    // A null message counts as no fill.
    if (message == null) {
        return AdError2.NO_FILL
    }
    val hashIndex = message.indexOf('#')
    if (hashIndex > 0) {
        // Both outcomes are the same and the result is not used.
        if (message.substring(hashIndex + 1) == "-1915") {
            AdError2.NO_FILL
        } else {
            AdError2.NO_FILL
        }
    }
    // Exact strings are matched first, then substrings in this order. "no ad here" gives NO_FILL,
    // "Network down" gives NETWORK_ERROR, and anything else gives code 0 with the message.
    return when (message) {
        "EXCEPTION_UNIT_NOT_FOUND" -> AdError2(10, "The unitID not found for the App")
        "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> AdError2(10, "AdUnit created with wrong Bidding type")
        "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" -> AdError2(10, "PlacementId is invalid")
        "init error", "EXCEPTION_IV_RECALLNET_INVALIDATE" -> AdError2.NOT_INITIALIZED
        "unit not found app" -> AdError2(10, "The unitID not found for the App")
        "EXCEPTION_APP_NOT_FOUND" -> AdError2(10, "The appId not registered")
        "EXCEPTION_RETURN_EMPTY" -> AdError2.NO_FILL
        "EXCEPTION_UNIT_ADTYPE_ERROR" -> AdError2(10, "The ad type of the unitID is invalid")
        "EXCEPTION_SIGN_ERROR" -> AdError2(10, "AppID and appKey do not match correctly")
        "EXCEPTION_UNIT_NOT_FOUND_IN_APP" -> AdError2(10, "The unitID not found for the App")
        "APP ALREADY INSTALLED" -> AdError2(2, "App already installed")
        "has no bid" -> AdError2.NO_FILL
        else -> if (message.contains("no ad", ignoreCase = false)
            || message.contains("ads available", ignoreCase = false)
            || message.contains("EXCEPTION_RETURN_EMPTY", ignoreCase = false)) AdError2.NO_FILL
        else if (message.startsWith("Network", ignoreCase = false)) AdError2.NETWORK_ERROR
        else AdError2(0, message)
    }
}

/** The mediation error of a YSO Network action error; null gives the generic code-0 error. */
@JvmName("z")
fun mapYsoError(error: YNEnumActionError?): AdError2 {
    return when (error) {
        YNEnumActionError.Internal -> AdError2.INTERNAL_ERROR
        YNEnumActionError.Network -> AdError2.NETWORK_ERROR
        YNEnumActionError.NotInitialized -> AdError2.NOT_INITIALIZED
        YNEnumActionError.InvalidConfiguration -> AdError2(10, null)
        YNEnumActionError.InvalidRequest -> AdError2(0, "Invalid request")
        else -> AdError2(0, null)
    }
}

fun getRawResourceId(context: Context, name: String, packageName: String): Int {
    var resourceId: Int
    try {
        // The field is read by reflection on packageName's R$raw class first. If that throws, the
        // id is looked up by name through Resources.
        resourceId = Class.forName(packageName + ".R\$raw").getField(name).getInt(null)
    } catch (e: Throwable) {
        try {
            resourceId = context.resources.getIdentifier(name, "raw", packageName)
        } catch (inner: Throwable) {
            AdapterUtils.reportThrowable("Get raw resources ", inner, Logger2.instance, 5)
            // Both lookups failing gives 0, the same value getIdentifier returns for a missing
            // name.
            resourceId = 0
        }
    }
    return resourceId
}

@JvmName("k")
fun applyUserAgentHeader(request: RequestBuilder, mediationInfo: MediationInfo?) {
    val release = Build.VERSION.RELEASE
    val builder = StringBuilder()
    // Parts join as "MolocoSDK/4.12.0;Mediator/<name>;Android/<release>;". Each optional part is
    // left out when its value is null.
    builder.append("MolocoSDK/4.12.0;")
    if (mediationInfo != null) {
        builder.append("Mediator/" + mediationInfo.name + ";")
    }
    if (release != null) {
        builder.append("Android/" + release + ";")
    }
    request.header("X-Moloco-User-Agent", builder.toString())
}
