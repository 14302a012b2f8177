package com.solrivia.mobile.bannerads

/**
 * Failure outcome of a banner load, carrying only the error text.
 */
internal data class BannerLoadFailure(val error: String) : BannerLoadResult()
