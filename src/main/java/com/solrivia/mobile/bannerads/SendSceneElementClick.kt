/*
 * Reports a click on a scene element to the service, if one exists.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ads.AdService

internal suspend fun sendSceneElementClick(
    service: AdService?,
    sceneIndex: Int,
    button: Int
) {
    service?.onSceneElementClick(sceneIndex, button)
}
