/*
 * Connects the mediation layer to Google Mobile Ads: it initialises the SDK, generates bidding
 * signals, and loads banner, interstitial, rewarded, native and app-open ads. Each SDK load builds
 * a network listener and attaches the mediation request to it. It then builds an AdRequest through
 * AdMobHelper, starts the SDK call and returns that listener as the handle for the result.
 * Requests are cast to BaseAdLoader or BannerAdSettings, so any other implementation fails with a
 * ClassCastException.
 */
package com.velvovik.adapters

import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velvovik.adapters.google.AdMobHelper
import com.velvovik.adapters.google.AppOpenLoadListener
import com.velvovik.adapters.google.BannerAdWrapper
import com.velvovik.adapters.google.GoogleNativeAd
import com.velvovik.adapters.google.InterstitialLoadListener
import com.velvovik.adapters.google.QueryInfoCallback
import com.velvovik.adapters.google.RewardedLoadListener
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import unnamed.AdError2

class AdMobAdapter : MediationAdapter() {

    /**
     * The adapter version is the SDK's own version text with ".0" appended.
     */
    override fun getAdapterVersion(): String = MobileAds.getVersion() + ".0"

    override fun getSDKVersion(): String = MobileAds.getVersion()

    override fun isInitialized(): Boolean = MobileAds.isInitialized()

    override fun initAds(request: InitContext) {
        try {
            // Success is reported as soon as initialize returns, without waiting for
            // initialisation to finish. Anything thrown is reported with code 0 and the
            // exception's text.
            MobileAds.initialize(Logger2.services.appContext())
            request.onInitSuccess()
        } catch (e: Throwable) {
            request.reportError(AdError2(0, e.toString()))
        }
    }

    override fun collectSignals(request: BaseAdLoader) {
        // Only format codes 5, 6 and 1 get their own AdFormat. Every other code, unknown ones
        // included, asks for banner signals.
        val format = when (request.format) {
            5 -> AdFormat.INTERSTITIAL
            6 -> AdFormat.REWARDED
            1 -> AdFormat.APP_OPEN
            else -> AdFormat.BANNER
        }
        // The AdRequest is built with a null listener. Signals come back through
        // QueryInfoCallback, which holds the request.
        QueryInfo.generate(Logger2.services.appContext(), format,
            AdMobHelper.buildAdRequest(request, null), QueryInfoCallback(request))
    }

    override fun loadAd(request: BannerSource): AdLoadListener2 {
        // Banner requests must be BannerAdSettings, which supplies the unit id, size and layout
        // params.
        val settings = request as BannerAdSettings
        val listener = BannerAdWrapper()
        listener.request = request
        val adView = AdView(Logger2.services.appContext())
        adView.setAdUnitId(settings.unitId)
        adView.setAdSize(AdSize(settings.adSize.width, settings.adSize.height))
        adView.layoutParams = settings.createLayoutParams()
        adView.adListener = listener
        // The wrapper serves as the view's AdListener and as the returned handle, and it keeps the
        // view so the caller can reach it after the load.
        listener.adView = adView
        // The load starts last, after the listener and view are wired together, so no callback can
        // arrive before they are set.
        adView.loadAd(AdMobHelper.buildAdRequest(request, listener))
        return listener
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 {
        val listener = InterstitialLoadListener()
        listener.callback = request
        val adRequest = AdMobHelper.buildAdRequest(request, listener)
        // The listener is both the SDK load callback and the returned handle. The unit id comes
        // from the request seen as a BaseAdLoader.
        InterstitialAd.load(Logger2.services.appContext(), (request as BaseAdLoader).unitId, adRequest, listener)
        return listener
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        val listener = RewardedLoadListener()
        listener.callback = request
        val adRequest = AdMobHelper.buildAdRequest(request, listener)
        RewardedAd.load(Logger2.services.appContext(), (request as BaseAdLoader).unitId, adRequest, listener)
        return listener
    }

    /**
     * Native ads make no SDK call here: GoogleNativeAd just receives the request and is returned
     * as the handle.
     */
    override fun loadAd(request: BaseAdLoader): AdLoadListener2 = GoogleNativeAd(request)

    override fun loadAd(request: AdLoadRequest): AdLoadListener2 {
        val listener = AppOpenLoadListener()
        listener.callback = request
        val adRequest = AdMobHelper.buildAdRequest(request, listener)
        AppOpenAd.load(Logger2.services.appContext(), (request as BaseAdLoader).unitId, adRequest, listener)
        return listener
    }
}
