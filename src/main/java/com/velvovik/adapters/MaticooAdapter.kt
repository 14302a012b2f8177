/*
 * Connects the mediation layer to the Maticoo SDK. It starts the SDK, forwards privacy flags,
 * collects bid tokens and builds banner, fullscreen and native loaders. initAds checks the app
 * key, applies current consent and then calls MaticooAds.init with this object as the
 * InitCallback, so onSuccess and onError report the outcome through initRequest. The extras map is
 * shared mutable state: the init configuration, every ad wrapper and the native options all
 * receive it, and onMuteAdSoundsChanged writes into it.
 */
package com.velvovik.adapters

import com.velvovik.adapters.maticoo.BannerAdWrapper
import com.velvovik.adapters.maticoo.FullscreenAdWrapper
import com.velvovik.adapters.maticoo.NativeAdCallback
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.BaseContentAd
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.core.InitCallback
import com.maticoo.sdk.core.MaticooAds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1
import com.zmaticoo.sdk.ads.nativead.NativeAdLoader
import com.zmaticoo.sdk.ads.nativead.NativeAdOptions
import com.zmaticoo.sdk.ads.nativead.VideoOptions
import com.zmaticoo.sdk.base.common.ZMaticooAds
import com.zmaticoo.sdk.flow.components.AdActivity
import com.zmaticoo.sdk.flow.model.ComponentError
import org.json.JSONException
import unnamed.AdConfig
import unnamed.AdError2
import unnamed.ConsentInfo

class MaticooAdapter : MediationAdapter(), InitCallback {

    /**
     * Insertion-ordered map that starts with a single "source" entry; "is_muted" is added or
     * overwritten later by onMuteAdSoundsChanged.
     */
    @JvmField
    val extras = linkedMapOf<String, Any?>("source" to "cas.ai")

    override fun getAdapterVersion(): String = "2.0.7.1"

    override fun getSDKVersion(): String = ZMaticooAds.getSDKVersion()

    override fun isInitialized(): Boolean = ZMaticooAds.isSdkInitialized()

    fun getMinSDKVersion(): String = "2.0.7.1"

    fun supportBidding(): Int {
        return 1071
    }

    override fun initAds(request: InitContext) {
        // A missing app id ends init here without reporting an error or calling the SDK.
        val appId = (request as AdapterWrapper).appId ?: return

        // The key must be exactly 64 characters; a 63- or 65-character key reports error 10 and
        // the SDK is never started.
        if (appId.length != 64) {
            request.reportError(AdError2(10, "Invalid AppId"))
            return
        }

        // Consent is applied before init so the SDK starts with the current privacy flags.
        onUserPrivacyChanged(Logger2.consentInfo)

        val config = InitConfiguration.Builder()
            .appKey(appId)
            .logEnable(request.isLoggingEnabled)
            .localExtra(extras)
            .build()
        // Passing this as the callback routes the SDK result to onSuccess or onError below.
        MaticooAds.init(Logger2.services.currentActivity(), config, this)

        onMuteAdSoundsChanged(AdConfig.settings.muteVideo)
    }

    override fun onSuccess() {
        (initRequest as AdapterWrapper).onInitSuccess()
    }

    /**
     * Converts the SDK's ComponentError into the mediation error type before reporting it on the
     * init request.
     */
    override fun onError(error: ComponentError) {
        val adError = r1.E(error)
        (initRequest as AdapterWrapper).reportError(adError)
    }

    override fun onUserPrivacyChanged(privacy: ConsentInfo) {
        // A null flag means unknown, and nothing is sent to the SDK for it.
        privacy.gdprConsent?.let {
            MaticooAds.setGDPRConsent(it)
        }
        privacy.doNotSell?.let {
            MaticooAds.setDoNotSell(it)
        }
        privacy.getCoppa()?.let { // 0 - false, 1 - true
            // The SDK takes COPPA as an int, so true becomes 1 and false becomes 0.
            val value = if (it) 1 else 0
            initRequest as BaseContentAd
            MaticooAds.setCoppa(Logger2.services.appContext(), value)
        }
    }

    fun onMuteAdSoundsChanged(muted: Boolean) {
        extras["is_muted"] = muted
    }

    override fun collectSignals(request: BaseAdLoader) {
        val ad = request as BaseAdLoader
        // A null or blank unit id reports error 10 and no signals are collected.
        if (ad.unitId.isNullOrBlank()) {
            AdapterUtils.reportError(10, "Invalid AdUnit id", ad)
            return
        }

        val token = ZMaticooAds.getBiddingToken(ad.unitId, (request as BaseContentAd).startTime)
        // A null token becomes an empty string, so onSignalsCollected is still called.
        ad.onSignalsCollected(token ?: "")
    }

    fun getActivityClass(): Class<*> = AdActivity::class.java

    @Throws(JSONException::class)
    override fun loadAd(request: BannerSource): AdLoadListener2? {
        // Banners shorter than 50 px go to the base implementation and return no loader; for
        // example, height 32 goes to super while height 50 gets a BannerAdWrapper.
        if ((request as BannerAdSettings).adSize.height < 50) {
            super.loadAd(request as BannerSource)
            return null
        }
        return BannerAdWrapper(request, extras)
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 {
        return FullscreenAdWrapper(request, extras)
    }

    override fun loadAd(request: BaseAdLoader): AdLoadListener2 {
        // The listener forwards native load results to the request stored in its callback field.
        val listener = NativeAdCallback()
        listener.callback = request
        val ad = request as BaseAdLoader
        // The video start-mute setting is read from the global settings when the loader is built,
        // and the shared extras map goes in too.
        val loader = NativeAdLoader.Builder(ad.unitId)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(
                        VideoOptions.Builder()
                            .setStartMuted(AdConfig.settings.muteVideo)
                            .build()
                    )
                    .setExtras(extras)
                    .build()
            )
            .withAdListener(listener)
            .build()
        val markup = ad.adMarkup
        // With bid markup the loader loads that markup; without it, it loads by unit id alone.
        if (markup != null) {
            loader.loadAd(markup)
            return listener
        }
        loader.loadAd()
        return listener
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        // Uses the same fullscreen wrapper as the InterstitialCallback overload; only the request
        // type differs.
        return FullscreenAdWrapper(request, extras)
    }
}
