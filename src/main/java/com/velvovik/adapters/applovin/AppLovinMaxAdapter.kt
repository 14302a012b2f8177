package com.velvovik.adapters.applovin

import com.applovin.mediation.MaxAdFormat
import com.velvovik.adapters.AppLovinAdapter
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.mediation.core.AdLoadHandler
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.BannerSource
import com.velvovik.mediation.core.InterstitialCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.LoaderWork

/**
 * AppLovin MAX: banners, interstitials, rewarded and native ads of MAX ad units, through the MAX SDK.
 * The SDK's init and versions are the direct demand adapter's.
 */
class AppLovinMaxAdapter : AppLovinAdapter() {

    override fun loadAd(request: BannerSource): AdLoadListener2 = load(AppLovinBannerAdapter())

    override fun loadAd(request: InterstitialCallback): AdLoadListener2 =
        load(AppLovinFullscreenAdapter(MaxAdFormat.INTERSTITIAL))

    override fun loadAd(request: LoadCallback): AdLoadListener2 = load(AppLovinRewardedAdapter(MaxAdFormat.REWARDED))

    override fun loadAd(request: BaseAdLoader): AdLoadListener2 = AppLovinNativeAdLoader(request)

    private fun load(ad: AdLoadHandler): AdLoadListener2 = LoaderWork { loader -> ad.load(loader) }
}
