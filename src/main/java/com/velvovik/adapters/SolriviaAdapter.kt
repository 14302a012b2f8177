/*
 * Bridges the mediation framework to SolriviaMobile for banner, interstitial and rewarded ads.
 * initAds refuses child-directed traffic, then initializes the SDK with the app id and with
 * privacy parameters from buildPrivacyParams. The same helper is used when consent changes and
 * when handing settings to SolriviaMediationAdapter. The loadAd overloads and fetchAdBid all
 * follow one shape: create the SDK ad object, wrap it together with the request in a listener,
 * start load or bid with parameters from createLoadParams, and return that listener. Unsupported
 * banner size modes and formats go to the base adapter and return null.
 */
package com.velvovik.adapters

import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter
import com.solrivia.mobile.SolriviaMobile
import com.solrivia.mobile.ForegroundActivityTracker
import com.solrivia.mobile.InitParams
import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.PrivacyParams
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.bannerads.BannerView
import com.solrivia.mobile.interstitialads.InterstitialAd
import com.solrivia.mobile.interstitialads.InterstitialAdActivity
import com.solrivia.mobile.rewardedads.RewardedAd
import com.velvovik.adapters.solrivia.SolriViaBid
import com.velvovik.adapters.solrivia.SolriviaBannerAd
import com.velvovik.adapters.solrivia.SolriviaInterstitialAd
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter

import org.json.JSONException

import unnamed.AdConfig
import unnamed.AdError2
import unnamed.ConsentInfo
import unnamed.InitCallback2

class SolriviaAdapter : MediationAdapter() {

    fun getMinSDKVersion(): String = "3.0.0"

    fun supportBidding(): Int {
        return 9255
    }

    override fun getAdapterVersion(): String = "3.0.0.0"

    override fun getSDKVersion(): String {
        return SolriviaMobile.VERSION
    }

    fun getActivityClass(): Class<*>? = InterstitialAdActivity::class.java

    override fun isInitialized(): Boolean = SolriviaMobile.isInitialized

    override fun initAds(request: InitContext) {
        with(request as AdapterWrapper) {
            // A missing app id ends initialization with nothing reported.
            val appId = getAppId() ?: return
            val consentInfo = Logger2.consentInfo
            // Only an explicit true blocks initialization; null or false continue. The error goes
            // to the request, and SolriviaMobile.initialize is not called.
            if (consentInfo.getCoppa() == true) {
                reportError(AdError2(2, "Solrivia does not support child-directed traffic"))
                return
            }

            // When an activity is available, it is registered with ForegroundActivityTracker as
            // resumed before initialize runs. With no activity, this step is skipped.
            Logger2.activityContext.activity?.let {
                ForegroundActivityTracker.onActivityResumed(it)
            }
            val initParams = InitParams(
                key = appId,
                privacyParams = buildPrivacyParams(consentInfo)
            )
            // The result returns through InitCallback2, which holds the original request.
            SolriviaMobile.initialize(
                context = Logger2.activityContext.context,
                initParams = initParams,
                callback = InitCallback2(request, 8)
            )
        }

    }

    override fun onUserPrivacyChanged(privacy: ConsentInfo) {
        // Rebuilds the whole PrivacyParams from the new consent, so gdprConsent, the TCF string
        // and the package name are all sent again together.
        SolriviaMobile.setPrivacyParams(buildPrivacyParams(privacy))

    }

    /**
     * initRequest must be an AdapterWrapper, or the cast throws.
     */
    fun migrateToMediation(sourceId: Int) {
        // Passes the same app id and the current consent to SolriviaMediationAdapter.
        val appId = (initRequest as AdapterWrapper).appId
        val privacyParams = buildPrivacyParams(Logger2.consentInfo)
        SolriviaMediationAdapter.setInitParams(InitParams(appId, privacyParams))
    }

    @Throws(JSONException::class)
    override fun loadAd(request: BannerSource): AdLoadListener2? {
        // Size modes 0, 1 and 2 map to the fixed Solrivia banner sizes; others go to the base adapter.
        val size = when ((request as BannerAdSettings).sizeMode) {
            0 -> AdSize.BANNER_320x50
            1 -> AdSize.BANNER_728x90
            2 -> AdSize.BANNER_300x250
            else -> {
                super.loadAd(request as BannerSource)
                return null
            }
        }
        // The view uses the activity context. SolriviaBannerAd receives both the view and the
        // request, acts as the load listener and is the returned value.
        val bannerView = BannerView(Logger2.activityContext.context)
        val loadListener =
            SolriviaBannerAd(
                bannerView,
                request,
            )
        bannerView.load(size, createLoadParams(request), loadListener)
        return loadListener
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 {
        // A new ad object is created for each request, so every load owns its own InterstitialAd.
        val interstitialAd = InterstitialAd(Logger2.activityContext.context)
        val loadListener =
            SolriviaInterstitialAd(
                interstitialAd,
                request
            )
        interstitialAd.load(createLoadParams(request), loadListener)
        return loadListener
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        // Rewarded loads differ from interstitial loads only in the ad object; both use
        // SolriviaInterstitialAd as the listener.
        val rewardedAd = RewardedAd(Logger2.activityContext.context)
        val loadListener =
            SolriviaInterstitialAd(
                rewardedAd,
                request
            )
        rewardedAd.load(createLoadParams(request), loadListener)
        return loadListener
    }

    @Throws(JSONException::class)
    override fun fetchAdBid(request: AdRequest2): AdLoadListener2? {

        with(request as BaseAdLoader) {
            // Bidding mirrors loadAd but calls bid instead of load. Every path wraps the ad in a
            // SolriViaBid, which is also returned.
            if (AdapterUtils.isBannerFormat(format)) {
                val sizeMode = (this as BannerAdSettings).sizeMode
                // Size modes 0, 1 and 2 map to the fixed Solrivia banner sizes; others go to the base adapter.
                val size = when (sizeMode) {
                    0 -> AdSize.BANNER_320x50
                    1 -> AdSize.BANNER_728x90
                    2 -> AdSize.BANNER_300x250
                    else -> {
                        super.fetchAdBid(request)
                        return null
                    }
                }
                val interstitialAd = BannerView(Logger2.activityContext.context)
                // SolriViaBid takes the banner in the second slot and the full-screen ad in the
                // third; the unused slot is null.
                val bid = SolriViaBid(request, interstitialAd, null)
                // The banner bids with the size chosen above; for example, sizeMode 1 bids with
                // BANNER_728x90.
                interstitialAd.bid(
                    size,
                    createLoadParams(request),
                    bid
                )
                return bid
            }
            // Ordinal 1 bids with an InterstitialAd and ordinal 2 with a RewardedAd, both placed
            // in SolriViaBid's third slot.
            when (AdapterUtils.getFormatOrdinal(format)) {
                1 -> {
                    val interstitialAd = InterstitialAd(Logger2.activityContext.context)
                    val bid = SolriViaBid(request, null, interstitialAd)
                    interstitialAd.bid(
                        createLoadParams(request),
                        bid
                    )
                    return bid
                }

                2 -> {
                    val interstitialAd = RewardedAd(Logger2.activityContext.context)
                    val bid = SolriViaBid(request, null, interstitialAd)
                    interstitialAd.bid(
                        createLoadParams(request),
                        bid
                    )
                    return bid
                }
            }
            // Any other ordinal falls through to the base adapter and yields no listener.
            super.fetchAdBid(request)
            return null
        }
    }


    /**
     * Optional values become null rather than being sent as defaults. A costPerMille of 0 or below
     * becomes null, while 2.5 stays 2.5. Test mode false becomes null, so only true is ever sent,
     * and an age of 0 becomes null. userId prefers the targeting value and falls back to
     * Logger2.userId.
     */
    internal fun createLoadParams(request: AdRequestSource): LoadParams {
        val adLoader = request as BaseAdLoader
        val targeting = AdConfig.targeting
        return LoadParams(
            adLoader.costPerMille.takeIf { it > 0 },
            adLoader.unitId,
            Logger2.isTestMode().takeIf { it },
            userId = (targeting.userId as String?) ?: Logger2.userId,
            age = targeting.age.takeIf { it > 0 }
        )
    }

    companion object {
        /**
         * Shared by initAds, onUserPrivacyChanged and migrateToMediation, so all three send the
         * same privacy fields.
         */
        private fun buildPrivacyParams(privacy: ConsentInfo): PrivacyParams {
            val adapterConsentInfo = privacy as ConsentInfo
            val userConsent = adapterConsentInfo.gdprConsent
            // The app bundle id is what is sent as solriViaAppStoreUrl.
            val bundleId: String? = Logger2.appContext?.packageName
            val consentString: String? = Logger2.iabConsent.tcString
            // The package name is null when Logger2.appContext is null. gdprConsent and tcString
            // are passed as they are, nulls included.
            return PrivacyParams(
                userConsent = userConsent,
                tcfString = consentString,
                solriViaAppStoreUrl = bundleId
            )
        }
    }
}
