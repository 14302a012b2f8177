/*
 * Passes an error string to base's bad-creative report from a suspend call.
 */
package com.solrivia.mobile.interstitialads

private suspend fun reportBadCreativeAsync(
    base: InterstitialAdBase,
    error: String,
) {
    base.reportBadCreative(error)
}
