/*
 * Failure outcome of a banner load, carrying the error text.
 */
package com.solrivia.mobile.bannerads

data class BannerLoadFailure(val error: String) : BannerLoadResult()
