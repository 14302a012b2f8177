/*
 * Loads ad scenes into InterstitialView instances and keeps the load results in sceneResults. It
 * then hands the successful views to InterstitialAdActivity for display. Each call to load
 * replaces the earlier results, and show reads whatever the last accepted load stored. Calls to
 * dismiss and destroy release the stored views.
 */
package com.solrivia.mobile.interstitialads

import android.content.Context

import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.WebViewChannel
import com.solrivia.mobile.ads.scene.WebViewScene
import com.solrivia.mobile.js.ktx.toColor

class AndroidAdDialog(
    private val context: Context,
    private val webViewChannel: WebViewChannel,
) : AdDialog {

    /**
     * Holds the results of the last load whose first scene succeeded; an empty list means show has
     * nothing to display.
     */
    private var sceneResults: List<AdView.LoadResult> = emptyList()

    private fun destroySceneViews() {
        destroyViews(sceneResults)
        sceneResults = emptyList()
    }

    private fun destroyViews(results: List<AdView.LoadResult>) {
        for (result in results) {
            if (result is AdView.LoadSuccess) {
                // Errors thrown by destroy are swallowed, so one failing view does not stop the
                // remaining views from being released.
                runCatching {
                    result.view.destroy()
                }
            }
        }
    }

    override fun destroy() {
        destroySceneViews()
    }

    override fun dismiss() {
        InterstitialAdActivity.dismiss()
        destroySceneViews()
    }

    override suspend fun load(loadProps: AdDialog.LoadProps, events: AdDialog.Events): AdDialog.LoadResult {
        // Only WebViewScene entries become views, and they are loaded one after another. The index
        // given to events is the position among the filtered scenes, so with scenes [other, web,
        // web] the two web scenes report 0 and 1.
        val collected = loadProps.scenes?.filterIsInstance<WebViewScene>().orEmpty().mapIndexed { sceneIndex, scene ->
            val view = InterstitialView(context, scene, webViewChannel).also {
                it.onClick = { b ->
                    events.onClick?.invoke(sceneIndex, b)
                }

                it.onWebViewClick = { url ->
                    events.onWebViewClick?.invoke(sceneIndex, url)
                }

                it.onWebViewNavigationBlocked = { url ->
                    events.onWebViewNavigationBlocked?.invoke(sceneIndex, url)
                }

                it.onSwitchScene = ::switchScene
            }

            val loadResult = view.load()
            if (loadResult is AdView.LoadFailure) {
                events.onError?.invoke(sceneIndex, loadResult.error)
            }

            return@mapIndexed loadResult
        }

        if (collected.isEmpty()) {
            destroySceneViews()
            return AdDialog.LoadFailure("scenes is empty")
        }

        // The first scene alone decides the outcome: if it loads, the results of later scenes that
        // failed are still stored, and show skips them.
        val head = collected.first()

        return when (head) {
            is AdView.LoadSuccess -> {
                // Releases the views from a previous load before the new list replaces them.
                destroySceneViews()
                sceneResults = collected
                AdDialog.LoadSuccess
            }
            is AdView.LoadFailure -> {
                // Destroys both the new views and any earlier stored views, leaving nothing to
                // show.
                destroyViews(collected)
                destroySceneViews()
                AdDialog.LoadFailure(head.error)
            }
        }
    }

    override fun show(props: AdDialog.ShowProps, events: AdDialog.ShowEvents) {
        if (sceneResults.isEmpty()) {
            // Reports the problem through onError if that callback is set; otherwise returns
            // without doing anything.
            return events.onError?.invoke("nothing loaded") ?: Unit
        }

        val views = sceneResults.filterIsInstance<AdView.LoadSuccess>().map { it.view }

        if (views.isNotEmpty()) {
            InterstitialAdActivity.start(
                context = context,
                content = views,
                props = InterstitialAdActivity.Props(
                    preventCloseOnBackPress = props.preventSystemClose,
                    backgroundColor = props.backgroundColor?.toColor(),
                    events = events,
                )
            )
            return
        }

        events.onError?.invoke("nothing loaded")
    }

    override fun switchScene(scene: Int) {
        InterstitialAdActivity.switchScene(scene)
    }
}
