/*
 * Bridges the mediation framework to DalmeriaSDK for banner, interstitial and rewarded ads.
 * initAds applies consent and then starts the SDK with this adapter as its init listener, and
 * onInitialized and onInitFailed report the result back to initRequest. fetchAdBid routes each
 * request by format to one of the three loadAd overloads. Each overload builds an SDK view or
 * loader, attaches a listener, loads either the request's adMarkup or a plain ad, and returns that
 * listener. mediationInfo is shared state: every load passes it to the SDK and initAds may replace
 * it, so loads made before initAds carry the default values.
 */
package com.velvovik.adapters

import android.annotation.SuppressLint

import com.dalmeria.sdk.AdActivity
import com.dalmeria.sdk.BSXAdView
import com.dalmeria.sdk.DalmeriaSDK
import com.dalmeria.sdk.Consent
import com.dalmeria.sdk.MediationInfo
import com.velvovik.adapters.bluesea.BlueSeaAdLoader
import com.velvovik.adapters.bluesea.BlueSeaBannerAd
import com.velvovik.internal.content.AdapterWrapper
import com.velvovik.internal.content.BaseContentAd
import com.velvovik.internal.content.ParameterStore
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdRequest2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InitContext
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.MediationAdapter
import com.moloco.sdk.internal.publisher.i0

import org.json.JSONException

import unnamed.ConsentInfo

class BlueSeaAdapter : MediationAdapter(), DalmeriaSDK.OnInitListener {
    fun getMinSDKVersion(): String = "1.9.0"

    override fun getSDKVersion(): String {
        return DalmeriaSDK.getVersionName()
    }

    override fun getAdapterVersion(): String = "1.9.0.0"

    fun getActivityClass(): Class<*> = AdActivity::class.java

    override fun isInitialized(): Boolean = DalmeriaSDK.isInitialized()

    fun supportBidding(): Int {
        return 1063
    }

    /**
     * Default mediation info sent with every load. initAds replaces it when the cas_mediation
     * parameter is present, keeping getAdapterVersion as the third value.
     */
    private var mediationInfo = MediationInfo(
        "CAS",
        "4.8.3-beta1",
        "1.9.0.0"
    )

    override fun collectSignals(request: BaseAdLoader) {
        // If the token carries an error, it is reported through the request and no signals are
        // sent.
        val token = DalmeriaSDK.getToken()
        token.error?.let {
            request.reportError(i0.v(it))
            return
        }
        // A null token with no error still completes collection, as an empty string.
        val signals = token.token ?: ""
        request.onSignalsCollected(signals)
    }

    @Throws(JSONException::class)
    override fun fetchAdBid(request: AdRequest2): AdLoadListener2? {
        val adLoader = request as BaseAdLoader
        // Banner formats are checked first and go to the banner overload, which itself returns
        // null for size mode 3.
        if (AdapterUtils.isBannerFormat(adLoader.format)) {
            return loadAd(request as BannerSource)
        }
        // Ordinal 1 casts the request to InterstitialCallback and ordinal 2 to LoadCallback. Any
        // other format goes to the base adapter and no listener is returned.
        return when (AdapterUtils.getFormatOrdinal(adLoader.format)) {
            1 -> loadAd(request as InterstitialCallback)
            2 -> loadAd(request as LoadCallback)
            else -> {
                super.fetchAdBid(request)
                null
            }
        }

    }

    override fun initAds(request: InitContext) {
        with(request as AdapterWrapper) {
            // Without an app id, initialization ends here: no error is reported and the SDK is
            // never started.
            val appId = getAppId() ?: return
            val cas_mediation = (request as ParameterStore).getParameterString("cas_mediation")
            // The sdk version falls back to the same default as the field, so only the mediation
            // name is required to replace mediationInfo.
            if (cas_mediation != null) {
                val cas_mediation_sdk_ver =
                    (request as ParameterStore).getParameterString("cas_mediation_sdk_ver")
                        ?: "4.8.3-beta1"
                mediationInfo = MediationInfo(
                    cas_mediation,
                    cas_mediation_sdk_ver,
                    this@BlueSeaAdapter.getAdapterVersion()

                )

            }
            // Consent is applied before DalmeriaSDK.init, so the SDK starts with it.
            onUserPrivacyChanged(Logger2.consentInfo)

            // Because this adapter is the init listener, the SDK's result arrives through
            // onInitialized or onInitFailed.
            DalmeriaSDK.init(Logger2.activityContext.context, appId, this@BlueSeaAdapter)
        }

    }

    override fun onUserPrivacyChanged(privacy: ConsentInfo) {
        (initRequest as BaseContentAd).apply {
            val context = Logger2.activityContext.context
            with(privacy as ConsentInfo) {
                // Each flag is applied only when it is non-null. CCPA and COPPA pass the negation,
                // so doNotSell = true sends false, and getCoppa() = true sends false.
                gdprConsent?.let { DalmeriaSDK.setUserConsent(context, Consent.GDPR, it) }
                doNotSell?.let { DalmeriaSDK.setUserConsent(context, Consent.CCPA, !it) }
                getCoppa()?.let { DalmeriaSDK.setUserConsent(context, Consent.COPPA, !it) }
            }
        }
    }

    @SuppressLint("WrongThread")
    @Throws(JSONException::class)
    override fun loadAd(request: BannerSource): AdLoadListener2? {
        // Only size mode 3 is refused. Every other mode builds a view whose size comes from the
        // request's layout params.
        val sizeMode = (request as BannerAdSettings).sizeMode
        return when (sizeMode) {
            // Size mode 3 is left to the base adapter.
            3 -> {
                super.loadAd(request as BannerSource)
                return null
            }

            else -> {
                val adRequest = request as BaseAdLoader
                val adView = BSXAdView(
                    Logger2.activityContext.context,
                    adRequest.unitId,
                )
                adView.layoutParams = request.createLayoutParams()
                with(mediationInfo) {
                    adView.setMediationInfo(this)
                }
                // BlueSeaBannerAd holds the callback and the view, and it is registered as the
                // view's listener before the load starts. It is also the value returned to the
                // caller.
                val listener = BlueSeaBannerAd().apply {
                    loadCallback = request
                    bannerView = adView
                    adView.setAdViewListener(this)
                }
                // When adMarkup is present the view loads that markup; otherwise it requests an ad
                // itself.
                adRequest.adMarkup?.let {
                    adView.loadAd(it)
                } ?: adView.loadAd()
                listener
            }

        }
    }

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 {
        // Same shape as the banner: the BlueSeaAdLoader carries the callback, is passed to the SDK
        // as the listener, and is returned.
        val listener = BlueSeaAdLoader().apply {
            loadCallback = request
        }
        val adRequest = request as BaseAdLoader
        adRequest.adMarkup?.let {
            DalmeriaSDK.loadInterstitialAd(adRequest.unitId, it, mediationInfo, listener)
        } ?: DalmeriaSDK.loadInterstitialAd(adRequest.unitId, mediationInfo, listener)
        return listener
    }

    override fun loadAd(request: LoadCallback): AdLoadListener2 {
        val listener = BlueSeaAdLoader().apply {
            loadCallback = request
        }
        val adRequest = request as BaseAdLoader
        adRequest.adMarkup?.let {
            // Rewarded loads follow the interstitial rule, passing markup only when the request
            // has it.
            DalmeriaSDK.loadRewordVideoAd(adRequest.unitId, it, mediationInfo, listener)
        } ?: DalmeriaSDK.loadRewordVideoAd(adRequest.unitId, mediationInfo, listener)
        return listener
    }

    /**
     * The SDK's code and message go through i0.u, and the result is reported on initRequest.
     */
    override fun onInitFailed(code: Int, message: String?) {
        (initRequest as AdapterWrapper).reportError(i0.u(code, message))
    }

    override fun onInitialized() {
        (initRequest as AdapterWrapper).onInitSuccess()
    }
}
