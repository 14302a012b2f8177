/*
 * Destroys each scene view, ignoring errors so one failing view does not stop the others.
 */
package com.solrivia.mobile.bannerads

internal fun destroySceneViews(sceneViews: List<com.solrivia.mobile.ads.AdView>) {
    for (sv in sceneViews) {
        try { sv.destroy() } catch (e: Throwable) {}
    }
}
