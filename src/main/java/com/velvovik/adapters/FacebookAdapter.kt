/*
 * Connects the mediation layer to the Audience Network SDK. Initialisation reports back through
 * this adapter, which acts as the SDK's init listener. Banners and native ads go to their own
 * wrapper classes. Interstitial and rewarded loads share one pattern: the SDK ad is built on the
 * Activity when one exists, wrapped in FacebookFullScreenAd, watermarked, and loaded with the
 * request's bid markup.
 */
package com.velvovik.adapters

import com.velvovik.adapters.facebook.FacebookBannerAd
import com.velvovik.adapters.facebook.FacebookFullScreenAd
import com.velvovik.adapters.facebook.FacebookNativeAd
import com.velvovik.adapters.facebook.FacebookUtils
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.RewardedVideoAd
import unnamed.AdError2

class FacebookAdapter : MediationAdapter(), AudienceNetworkAds.InitListener {

    /**
     * Kept so onInitialized can report to it. A later initAds overwrites it.
     */
    private var initRequest: InitContext? = null

    /**
     * A fixed string, not read from the SDK.
     */
    override fun getAdapterVersion(): String = "6.17.0.0"

    override fun getSDKVersion(): String = AudienceNetworkAds.getSdkVersion()

    override fun isInitialized(): Boolean = AudienceNetworkAds.isInitialized(Logger2.contextService.getContext())

    override fun initAds(request: InitContext) {
        // No app id is checked; the SDK is started with the app context alone.
        initRequest = request
        AudienceNetworkAds.initialize(Logger2.contextService.getContext(), this)
    }

    override fun onInitialized(success: Boolean, message: String) {
        // Failure is reported with code 0 and the SDK's message.
        if (success) initRequest?.onInitSuccess() else initRequest?.reportError(AdError2(0, message))
    }

    override fun loadAd(request: BannerSource): AdLoadListener2 {
        // sizeMode 1 gives the 90-high banner and 2 the 250-high rectangle. Any other value, 0
        // included, gives the 50-high banner.
        val size = when ((request as BannerAdSettings).sizeMode) {
            1 -> AdSize.BANNER_HEIGHT_90
            2 -> AdSize.RECTANGLE_HEIGHT_250
            else -> AdSize.BANNER_HEIGHT_50
        }
        return FacebookBannerAd(request, size)
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 {
        val loader = request as BaseAdLoader
        val ad = InterstitialAd(showContext(), loader.unitId)
        val wrapper = FacebookFullScreenAd(loader, ad)
        // The watermark is applied before loadAd, so it is in place when the load starts.
        FacebookUtils.applyWatermark(ad, loader)
        // The wrapper serves as the load config's listener and as the returned handle. withBid
        // receives the request's markup, which may be null.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(wrapper).withBid(loader.adMarkup).build())
        return wrapper
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        val loader = request as BaseAdLoader
        val ad = RewardedVideoAd(showContext(), loader.unitId)
        val wrapper = FacebookFullScreenAd(loader, ad)
        FacebookUtils.applyWatermark(ad, loader)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(wrapper).withBid(loader.adMarkup).build())
        return wrapper
    }

    /**
     * Native ads make no SDK call here: FacebookNativeAd just receives the request and is returned
     * as the handle.
     */
    override fun loadAd(request: BaseAdLoader): AdLoadListener2 = FacebookNativeAd(request)

    /** The full-screen ad opens from the app's Activity when there is one. */
    private fun showContext() = Logger2.contextService.getActivity() ?: Logger2.contextService.getContext()
}
