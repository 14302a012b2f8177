/*
 * Reports a click on one element of a scene to base's ad service.
 */
package com.solrivia.mobile.interstitialads

private suspend fun sceneElementClick(
    base: InterstitialAdBase,
    sceneIndex: Int,
    elementIndex: Int,
) {
    base.adService.onSceneElementClick(
        sceneIndex,
        elementIndex,
    )
}
