/*
 * Reports a scene's error string to base's ad service.
 */
package com.solrivia.mobile.interstitialads

private suspend fun sceneError(
    base: InterstitialAdBase,
    sceneIndex: Int,
    error: String,
) {
    base.adService.onSceneError(
        sceneIndex,
        error,
    )
}
