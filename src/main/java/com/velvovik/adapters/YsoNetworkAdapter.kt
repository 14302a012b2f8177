/*
 * Connects the mediation layer to the YsoNetwork SDK for banner, interstitial and LoadCallback
 * requests, and it accepts bid responses only. initAds starts the SDK synchronously inside a try
 * block and then runs an IntegrationChecker with the request. Each load first checks for markup
 * with hasBidResponse, then builds a wrapper whose auctionId goes to the SDK load call along with
 * the markup. The same wrapper acts as the SDK listener and is returned as the load listener.
 */
package com.velvovik.adapters

import com.velvovik.adapters.ysonetwork.IntegrationChecker
import com.velvovik.adapters.ysonetwork.YsoBanner
import com.velvovik.adapters.ysonetwork.YsoInterstitial
import com.velvovik.adapters.ysonetwork.YsoRewarded
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.webview.YNWebViewActivity
import unnamed.AdError2

class YsoNetworkAdapter : MediationAdapter() {

    override fun getAdapterVersion(): String = "1.3.9.0"

    override fun getSDKVersion(): String = YsoNetwork.getSdkVersion()

    fun getActivityClass(): Class<*> {
        return YNWebViewActivity::class.java
    }

    override fun initAds(request: InitContext) {
        // Any Throwable from initialize or from the checker is reported as error 0 with the
        // exception text, so it does not propagate.
        try {
            YsoNetwork.initialize(Logger2.services.appContext())
            // The checker runs only if initialize did not throw.
            IntegrationChecker(request).run()
        } catch (e: Throwable) {
            (request as AdapterWrapper).reportError(AdError2(0, e.toString()))
        }
    }

    override fun isInitialized(): Boolean = YsoNetwork.isInitialized()

    override fun collectSignals(request: BaseAdLoader) {
        // A null signal becomes an empty string, so the request still gets its callback.
        val signal = YsoNetwork.getSignal()
        (request as BaseAdLoader).onSignalsCollected(signal ?: "")
    }

    override fun loadAd(request: BannerSource): AdLoadListener2? {
        // With no markup, hasBidResponse has already reported the error, and no SDK call is made.
        if (!hasBidResponse(request)) {
            return null
        }
        val banner = YsoBanner(request)
        val response = (request as BaseAdLoader).adMarkup
        // The wrapper supplies the auction id, acts as the SDK listener and is returned to the
        // caller.
        YsoNetwork.bannerLoad(banner.auctionId, response, banner)
        return banner
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2? {
        if (!hasBidResponse(request)) {
            return null
        }
        val ad = YsoInterstitial(request)
        val response = (request as BaseAdLoader).adMarkup
        YsoNetwork.interstitialLoad(ad.auctionId, response, ad)
        return ad
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2? {
        if (!hasBidResponse(request)) {
            return null
        }
        val ad = YsoRewarded(request)
        val response = (request as BaseAdLoader).adMarkup
        YsoNetwork.rewardedLoad(ad.auctionId, response, ad)
        return ad
    }

    fun supportBidding(): Int {
        return 9255
    }

    companion object {

        @JvmStatic
        fun hasBidResponse(request: AdRequestSource): Boolean {
            // Reports error 0 when markup is missing, unlike the error code 10 used by the other
            // adapters here.
            return if ((request as BaseAdLoader).adMarkup == null) {
                AdapterUtils.reportError(
                    0,
                    "Supported requests with Bid response only",
                    request
                )
                false
            } else true
        }

    }

}
