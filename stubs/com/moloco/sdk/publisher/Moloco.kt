// Stand-in for the Moloco SDK's public API (plain, called members only): init checks the app
// key, the bid token names the app and the mediation, and ads load only from a bid response;
// the ads are plain views and full-screen dialogs naming the network, format and ad unit.
package com.moloco.sdk.publisher

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.moloco.sdk.publisher.init.MolocoInitParams

object Moloco {
    private val main = Handler(Looper.getMainLooper())
    internal var appContext: Context? = null
    private var appKey: String? = null

    /**
     * The SDK's initialize contacts its servers before reporting; this stub only checks that the
     * app key is not blank and reports on the main thread.
     */
    @JvmStatic
    fun initialize(params: MolocoInitParams, listener: MolocoInitializationListener) {
        main.post {
            if (params.appKey.isBlank()) {
                listener.onMolocoInitializationStatus(MolocoInitStatus(Initialization.FAILURE, "Empty app key"))
            } else {
                appContext = params.appContext
                appKey = params.appKey
                listener.onMolocoInitializationStatus(MolocoInitStatus(Initialization.SUCCESS, "Initialized"))
            }
        }
    }

    /**
     * The SDK returns an opaque token it builds; this stub returns readable text of the app key
     * and mediation name, or an empty token with SDK_INIT_ERROR before initialize succeeded.
     */
    @JvmStatic
    fun getBidToken(mediationInfo: MediationInfo, context: Context, listener: MolocoBidTokenListener) {
        main.post {
            val key = appKey
            if (key == null) listener.onBidTokenResult("", MolocoAdError.ErrorType.SDK_INIT_ERROR)
            else listener.onBidTokenResult("moloco:" + key + ":" + mediationInfo.name, null)
        }
    }

    fun createMolocoBanner(mediationInfo: MediationInfo, adUnitId: String, size: BannerAdSize, watermark: String?,
                           callback: (Banner?, MolocoAdError.AdCreateError?) -> Unit) =
        create(callback) { Banner(it, adUnitId) }

    fun createInterstitial(mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
                           callback: (FullscreenAd?, MolocoAdError.AdCreateError?) -> Unit) =
        create(callback) { FullscreenAd(it, adUnitId, false) }

    fun createRewardedInterstitial(mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
                                   callback: (FullscreenAd?, MolocoAdError.AdCreateError?) -> Unit) =
        create(callback) { FullscreenAd(it, adUnitId, true) }

    fun createNativeAd(mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
                       callback: (NativeAd?, MolocoAdError.AdCreateError?) -> Unit) =
        create(callback) { NativeAd(it, adUnitId) }

    private fun <T> create(callback: (T?, MolocoAdError.AdCreateError?) -> Unit, make: (Context) -> T) {
        main.post {
            val context = appContext
            if (context == null) callback(null, MolocoAdError.AdCreateError.FAILED_TO_CREATE)
            else callback(make(context), null)
        }
    }

    /** The ad of a bid response, or the error of a load that has none. */
    internal fun serve(adUnitId: String, bidResponse: String, listener: AdLoad.Listener, onLoaded: (MolocoAd) -> Unit) {
        main.post {
            if (bidResponse.isBlank()) {
                listener.onAdLoadFailed(MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, "Empty bid response"))
            } else {
                // The SDK parses the bid response and fetches its creative; this stub accepts any
                // non-blank text, gives null revenue and derives the creative id from the text's
                // hash.
                val ad = MolocoAd(adUnitId, null, "crid-" + Integer.toHexString(bidResponse.hashCode()))
                onLoaded(ad)
                listener.onAdLoadSuccess(ad)
            }
        }
    }
}

class MediationInfo(val name: String)

sealed class BannerAdSize {
    object Standard : BannerAdSize()
    object Tablet : BannerAdSize()
    object MREC : BannerAdSize()
    class InlineAdaptive(val width: Int) : BannerAdSize()
    class AnchoredAdaptive(val width: Int) : BannerAdSize()
}

enum class Initialization { SUCCESS, FAILURE }

class MolocoInitStatus(val initialization: Initialization, val description: String)

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(status: MolocoInitStatus)
}

fun interface MolocoBidTokenListener {
    fun onBidTokenResult(bidToken: String, errorType: MolocoAdError.ErrorType?)
}

class MolocoAdError(val adUnitId: String, val errorType: ErrorType, val description: String) {
    enum class ErrorType(val description: String) {
        SDK_INIT_ERROR("SDK init error"),
        AD_LOAD_FAILED_SDK_NOT_INIT("SDK not initialized"),
        SDK_INVALID_CONFIGURATION("Invalid configuration"),
        AD_LOAD_FAILED("Ad load failed"),
        AD_LOAD_TIMEOUT_ERROR("Ad load timeout"),
        AD_SHOW_ERROR_NOT_LOADED("Ad not loaded"),
        AD_SHOW_ERROR_ALREADY_DISPLAYING("Ad already displaying"),
    }

    enum class AdCreateError(val description: String) {
        NO_CONTEXT("No context"),
        FAILED_TO_CREATE("SDK not initialized"),
        FAILED_TO_CACHE_BANNER_INSTANCE("Failed to cache banner instance"),
    }
}

interface AdLoad {
    fun load(bidResponse: String, listener: Listener)

    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)

        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}

interface Destroyable {
    fun destroy()
}

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdShowFailed(molocoAdError: MolocoAdError)

    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)
}

interface BannerAdShowListener : AdShowListener

interface RewardedInterstitialAdShowListener : AdShowListener {
    fun onUserRewarded(molocoAd: MolocoAd)

    fun onRewardedVideoStarted(molocoAd: MolocoAd)

    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
}

/** A banner: a solid-colour box naming the ad unit; it reports its show once attached. */
class Banner internal constructor(context: Context, private val adUnitId: String) : FrameLayout(context), AdLoad, Destroyable {
    private var showListener: BannerAdShowListener? = null
    private var ad: MolocoAd? = null

    fun setAdShowListener(listener: BannerAdShowListener?) {
        showListener = listener
    }

    override fun load(bidResponse: String, listener: AdLoad.Listener) {
        Moloco.serve(adUnitId, bidResponse, listener) { loaded ->
            ad = loaded
            removeAllViews()
            // The SDK's banner renders the ad's creative; this stub shows only a coloured text
            // box.
            val view = TextView(context)
            view.text = "Moloco banner $adUnitId"
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.WHITE)
            view.setBackgroundColor(Color.rgb(63, 81, 181))
            view.setOnClickListener { showListener?.onAdClicked(loaded) }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ad?.let { showListener?.onAdShowSuccess(it) }
    }

    override fun destroy() {
        showListener = null
        removeAllViews()
    }
}

/** An interstitial or rewarded ad: a full-screen dialog with a close button; a rewarded one
 * rewards once it was on screen for COMPLETE_MS. */
class FullscreenAd internal constructor(private val context: Context, private val adUnitId: String,
                                        private val rewarded: Boolean) : AdLoad, Destroyable {
    private var ad: MolocoAd? = null
    private val handler = Handler(Looper.getMainLooper())

    val isLoaded: Boolean
        get() = ad != null

    override fun load(bidResponse: String, listener: AdLoad.Listener) {
        Moloco.serve(adUnitId, bidResponse, listener) { ad = it }
    }

    fun show(listener: AdShowListener) {
        val shown = ad
        if (shown == null) {
            listener.onAdShowFailed(MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "Ad not loaded"))
            return
        }
        ad = null
        var completed = !rewarded
        // The SDK shows the ad's creative full screen; this stub shows a dialog with only a title
        // and a close button.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.rgb(26, 35, 126))
        val close = Button(context)
        close.text = "Close"
        close.setOnClickListener { dialog.dismiss() }
        val title = TextView(context)
        title.text = "Moloco " + (if (rewarded) "rewarded" else "interstitial") + " " + adUnitId
        title.setTextColor(Color.WHITE)
        title.setOnClickListener { listener.onAdClicked(shown) }
        layout.addView(close)
        layout.addView(title, LinearLayout.LayoutParams(-1, 0, 1f))
        dialog.setContentView(layout)
        dialog.setOnDismissListener {
            handler.removeCallbacksAndMessages(null)
            if (completed && rewarded && listener is RewardedInterstitialAdShowListener) {
                listener.onRewardedVideoCompleted(shown)
                listener.onUserRewarded(shown)
            }
            listener.onAdHidden(shown)
        }
        dialog.show()
        listener.onAdShowSuccess(shown)
        if (rewarded) {
            (listener as? RewardedInterstitialAdShowListener)?.onRewardedVideoStarted(shown)
            handler.postDelayed({ completed = true }, COMPLETE_MS)
        }
    }

    override fun destroy() {
        ad = null
    }

    companion object {
        const val COMPLETE_MS = 5000L
    }
}

/** A native ad: plain assets naming the ad unit, and a media view of one colour. */
class NativeAd internal constructor(private val context: Context, private val adUnitId: String) : AdLoad, Destroyable {
    private var interactionListener: InteractionListener? = null
    var assets: Assets? = null
        private set

    fun setInteractionListener(listener: InteractionListener?) {
        interactionListener = listener
    }

    override fun load(bidResponse: String, listener: AdLoad.Listener) {
        // The SDK fills the assets from the bid's native markup; this stub sets fixed texts and a
        // one-colour media view.
        Moloco.serve(adUnitId, bidResponse, listener) {
            val media = View(context)
            media.setBackgroundColor(Color.rgb(92, 107, 192))
            assets = Assets(media, "Moloco native $adUnitId", "A plain native ad of the Moloco stand-in", "Moloco", "Open", null, null, null)
        }
    }

    fun handleGeneralAdClick() {
        interactionListener?.onGeneralClickHandled()
    }

    fun handleImpression() {
        interactionListener?.onImpressionHandled()
    }

    override fun destroy() {
        interactionListener = null
        assets = null
    }

    class Assets(val mediaView: View?, val title: String?, val description: String?, val sponsorText: String?,
                 val callToActionText: String?, val rating: Float?, val iconUri: Uri?, val mainImageUri: Uri?)

    interface InteractionListener {
        fun onGeneralClickHandled()

        fun onImpressionHandled()
    }
}
