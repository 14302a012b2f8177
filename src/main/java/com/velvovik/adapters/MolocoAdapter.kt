/*
 * Connects the mediation layer to the Moloco SDK. It loads by bidding only: every load path first
 * takes the ad markup through getBidResponse, and if none is present it reports an error and
 * returns null. mediationInfo is shared state, replaced in initAds when a "cas_mediation"
 * parameter is present and passed to getBidToken and every create call, so those calls see the new
 * name only once initAds has run. Privacy is pushed before initialization, and banner sizes are
 * mapped from the request settings before the SDK banner is created.
 */
package com.velvovik.adapters

import com.velvovik.adapters.moloco.MolocoBannerAd
import com.velvovik.adapters.moloco.MolocoBidTokenCallback
import com.velvovik.adapters.moloco.MolocoInitCallback
import com.velvovik.adapters.moloco.MolocoNativeLoader
import com.velvovik.adapters.moloco.MolocoRewardedAd
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.ParameterStore
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.moloco.sdk.BuildConfig
import com.moloco.sdk.publisher.BannerAdSize
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.init.MolocoInitParams
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import org.json.JSONException
import unnamed.ConsentInfo

class MolocoAdapter : MediationAdapter() {

    /**
     * Default mediation name, replaced during initAds when the request carries a "cas_mediation"
     * parameter.
     */
    @JvmField
    var mediationInfo = MediationInfo("CAS")

    override fun getAdapterVersion(): String = "4.12.0.0"

    override fun getSDKVersion(): String = getConstValue(BuildConfig::class.java, "SDK_VERSION_NAME")

    fun getMinSDKVersion(): String = "4.12.0"

    fun getActivityClass(): Class<*> = Moloco::class.java

    fun supportBidding(): Int {
        return 14383
    }

    override fun initAds(request: InitContext) {
        // A missing app key ends init here without reporting anything.
        val appKey = (request as AdapterWrapper).appId ?: return
        val parameter: Any? = (request as ParameterStore).getParameter("cas_mediation")
        // Any non-null parameter value is used through its toString.
        parameter?.toString()?.let { mediationInfo = MediationInfo(it) }

        onUserPrivacyChanged(Logger2.consentInfo)

        val initParams = MolocoInitParams(Logger2.services.appContext(), appKey, mediationInfo)
        // The callback wrapper holds the request so it can report the init result back to it.
        Moloco.initialize(initParams, MolocoInitCallback(request))
    }

    override fun collectSignals(request: BaseAdLoader) {
        // The token is not returned here; it arrives later through the callback, which holds the
        // request.
        Moloco.getBidToken(
            mediationInfo,
            Logger2.services.appContext(),
            MolocoBidTokenCallback(request)
        )
    }

    @Throws(JSONException::class)
    override fun loadAd(request: BannerSource): AdLoadListener2? {
        val settings = request as BannerAdSettings
        val adSize = settings.adSize
        // sizeMode 3 is handed to the base implementation before any size mapping.
        if (settings.sizeMode == 3) {
            super.loadAd(request as BannerSource)
            return null
        }
        // Inline is checked before adaptive, so a size that is both is treated as inline.
        val bannerSize = if (adSize.isInline()) {
            BannerAdSize.InlineAdaptive(adSize.width)
        } else if (adSize.isAdaptive()) {
            BannerAdSize.AnchoredAdaptive(adSize.width)
        } else when (settings.sizeMode) {
            0 -> BannerAdSize.Standard
            1 -> BannerAdSize.Tablet
            2 -> BannerAdSize.MREC
            else -> {
                super.loadAd(request as BannerSource)
                return null
            }
        }
        // The bid check runs after size mapping, so an unsupported size is delegated without
        // reporting a bidding error.
        val response = getBidResponse(request) ?: return null

        // The wrapper gets the markup and is passed as the SDK's last argument, so it receives the
        // banner creation result.
        val listener = MolocoBannerAd(request, response)
        Moloco.createMolocoBanner(
            mediationInfo,
            (request as BaseAdLoader).unitId,
            bannerSize,
            null,
            listener
        )
        return listener
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2? {
        val response = getBidResponse(request) ?: return null

        // The interstitial path reuses the MolocoRewardedAd wrapper, paired here with
        // createInterstitial instead of createRewardedInterstitial.
        val listener = MolocoRewardedAd(request, response)
        Moloco.createInterstitial(
            mediationInfo,
            (request as BaseAdLoader).unitId,
            null,
            listener
        )
        return listener
    }

    override fun loadAd(request: BaseAdLoader): AdLoadListener2? {
        val response = getBidResponse(request) ?: return null

        val listener = MolocoNativeLoader(request, response)
        Moloco.createNativeAd(
            mediationInfo,
            (request as BaseAdLoader).unitId,
            null,
            listener
        )
        return listener
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2? {
        val response = getBidResponse(request) ?: return null

        val listener = MolocoRewardedAd(request, response)
        Moloco.createRewardedInterstitial(
            mediationInfo,
            (request as BaseAdLoader).unitId,
            null,
            listener
        )
        return listener
    }

    override fun onUserPrivacyChanged(privacy: ConsentInfo) {
        // Each call sets all three values together, and null fields are passed through as they
        // are.
        MolocoPrivacy.setPrivacy(
            MolocoPrivacy.PrivacySettings(
                privacy.gdprConsent,
                privacy.getCoppa(),
                privacy.doNotSell
            )
        )
    }

    companion object {
        @JvmStatic
        fun getBidResponse(request: AdRequestSource): String? {
            val ad = (request as BaseAdLoader)
            // Without markup this reports error 10 and returns null, and every caller then returns
            // null without calling the SDK.
            return ad.adMarkup ?: run {
                AdapterUtils.reportError(10,
                    "Moloco supports bidding load only", ad)
                null
            }
        }
    }
}
