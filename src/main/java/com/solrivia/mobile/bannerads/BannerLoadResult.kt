/*
 * Closed set of banner load outcomes: success or failure subclasses.
 */
package com.solrivia.mobile.bannerads

sealed class BannerLoadResult
