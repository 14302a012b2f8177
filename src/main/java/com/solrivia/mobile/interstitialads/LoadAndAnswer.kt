package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.LoadParams
import com.solrivia.mobile.OneShotAnswer

/**
 * Loads with [loadParams] via [InterstitialAdBase.load] and passes the
 * resulting [InterstitialLoadResult] to [answer].
 */
internal suspend fun loadAndAnswer(
    answer: OneShotAnswer<InterstitialLoadResult>,
    base: InterstitialAdBase,
    loadParams: LoadParams,
) {
    // If load throws, answer is never invoked, and loadParams pass through unchanged.
    answer.invoke(base.load(loadParams))
}
