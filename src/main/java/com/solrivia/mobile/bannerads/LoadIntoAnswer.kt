package com.solrivia.mobile.bannerads

import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.OneShotAnswer
import com.solrivia.mobile.ads.AdSize

// Loads the banner and delivers the result to the answer.
internal suspend fun BannerView.loadIntoAnswer(
    answer: OneShotAnswer<BannerLoadResult>,
    size: AdSize,
    params: LoadParams
) {
    // If load throws, the answer is never invoked.
    answer.invoke(load(size, params))
}
