package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ads.scene.Color
import com.solrivia.mobile.ads.scene.Scene
import kotlinx.serialization.Serializable

/**
 * Interface for interstitial advertising dialogs
 * This defines the contract for full-screen advertising dialogs that appear
 * as overlays in the application
 */
interface AdDialog {
    /**
     * Scenes default to null when the field is absent from serialized input.
     */
    @Serializable
    data class LoadProps(
        val scenes: List<Scene>? = null
    )

    /**
     * hooks for load
     */
    data class Events(
        val onClick: ((sceneIndex: Int, elementIndex: Int) -> Unit)? = null,
        val onWebViewClick: ((sceneIndex: Int, url: String) -> Unit)? = null,
        val onWebViewNavigationBlocked: ((sceneIndex: Int, url: String) -> Unit)? = null,
        val onError: ((sceneIndex: Int, error: String) -> Unit)? = null
    )

    /**
     * load() reports its outcome as one of these; because the class is sealed, a when over it can
     * be exhaustive.
     */
    sealed class LoadResult
    data class LoadFailure(val error: String): LoadResult()
    /**
     * LoadSuccess is a single object carrying no data, so test it with is or ==.
     */
    object LoadSuccess: LoadResult()


    /**
     * With kotlinx.serialization, an omitted preventSystemClose decodes to the default true, but
     * an explicit JSON null decodes to null, so readers must handle both values.
     */
    @Serializable
    data class ShowProps(
        val preventSystemClose: Boolean? = true,
        val backgroundColor: Color? = null
    )

    /**
     * hooks for show
     */
    data class ShowEvents(
        val onDialogClose: (() -> Unit)? = null,
        val onDisplayed: (() -> Unit)? = null,
        val onError: ((String) -> Unit)? = null,
        val onWindowLost: (() -> Unit)? = null
    )

    /**
     * Loads interstitial advertising content
     * This method prepares the ad for display
     * @return LoadSuccess if content was loaded, LoadFailure otherwise
     */
    suspend fun load(
        loadProps: LoadProps,
        events: Events
    ): LoadResult

    /**
     * Shows the interstitial advertising dialog as a full-screen overlay
     */
    fun show(props: ShowProps, events: ShowEvents)

    /**
     * Switches the current scene of the interstitial ad
     * @param scene The new scene ID to switch to
     */
    fun switchScene(scene: Int)

    /**
     * Dismisses the interstitial advertising dialog
     */
    fun dismiss()

    /**
     * Releases all resources.
     */
    fun destroy() {}
}
