/*
 * Shows a list of ad views full screen in a dedicated activity, one view at a time. The caller
 * stores the views and props in companion fields and launches the activity with start. onCreate
 * takes both, clears the fields, and installs the switchScene and dismiss callbacks, which act on
 * this instance until onDestroy clears them. Each scene replaces the content view, the first scene
 * fades in, and finish fades the current scene out before the activity really closes. Orientation
 * requests from a scene lock the screen; the requested orientation from before the first lock is
 * saved and restored on unlock or destroy.
 */
package com.solrivia.mobile.interstitialads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import com.solrivia.mobile.ForegroundActivityTracker
import com.solrivia.mobile.ads.mraid.OrientationProperties
import unnamed.ActivityCloseTransitionApi34
import unnamed.ActivityOpenTransitionApi34
import unnamed.WindowInsetsHelper

class InterstitialAdActivity : Activity() {
    companion object {
        /**
         * Hand-off slot that onCreate reads once and resets to null, so start must set it before
         * the activity is created.
         */
        var props: Props? = null

        /**
         * Also taken and cleared by onCreate; a null or empty list makes the activity report an
         * error and finish.
         */
        var scenes: List<View>? = null

        /**
         * Bound to the live instance in onCreate and null before that and after onDestroy, so
         * switchScene is then a no-op.
         */
        private var onSwitchScene: ((Int) -> Unit)? = null

        private var onDismiss: (() -> Unit)? = null

        fun start(context: Context, content: List<View>, props: Props) {
            this.scenes = content
            this.props = props

            // The foreground activity is preferred so the ad opens in its task; an application
            // context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            val appContext = ForegroundActivityTracker.current() ?: context.applicationContext
            val intent = Intent(appContext, InterstitialAdActivity::class.java)
            if (appContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
            // Suppress the open animation on the launching activity below API 34.
            if (appContext is Activity && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                @Suppress("DEPRECATION")
                appContext.overridePendingTransition(0, 0)
            }
        }

        fun switchScene(scene: Int) {
            onSwitchScene?.invoke(scene)
        }

        fun dismiss() {
            onDismiss?.invoke()
        }

        /**
         * An out-of-range index is ignored, e.g. index 2 with two scenes. Only InterstitialView
         * scenes get the display, close and orientation callbacks; other views are just shown.
         */
        internal fun showScene(scenes: List<View>, activity: InterstitialAdActivity, index: Int) {
            if (index < 0 || index >= scenes.size) return
            val adView = scenes[index] as? InterstitialView
            if (adView != null) {
                adView.onDisplayed = { notifyDisplayed(index, activity) }
                adView.onCloseClick = activity::finish
                adView.onOrientationPropertiesChange = activity::onOrientationPropertiesChange
            }

            // Detach from any previous parent before attaching to this activity.
            (scenes[index].parent as? ViewGroup)?.removeView(scenes[index])

            scenes[index].apply {
                setBackgroundColor(activity.showProps.backgroundColor ?: Color.BLACK)
                // Replacing the content view means only one scene is attached at a time.
                activity.setContentView(this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                activity.rootContent = this
                // Only the first scene fades in, over 300 ms; later switches appear at once.
                if (index == 0) {
                    alpha = 0f
                    animate().alpha(1f).setDuration(300).start()
                }
            }
        }

        /**
         * Only scene 0 reports onDisplayed, so switching to a later scene does not report a second
         * display.
         */
        private fun notifyDisplayed(index: Int, activity: InterstitialAdActivity) {
            if (index == 0) activity.showProps.events?.onDisplayed?.invoke()
        }
    }

    private var rootContent: View? = null

    /**
     * Holds the requested orientation from before the first lock; null means there is nothing to
     * restore.
     */
    private var originalRequestedOrientation: Int? = null

    private lateinit var showProps: Props

    /**
     * Set once the fade starts, so a second finish call during the fade closes at once without
     * another animation.
     */
    private var isFinishingWithFade: Boolean = false

    private fun applyNoWindowTransition() {
        // On API 34+ the transitions are overridden in onCreate instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) @Suppress("DEPRECATION") overridePendingTransition(0, 0)
    }

    private fun applyOrientation(props: OrientationProperties) {
        // A missing allowOrientationChange counts as true. NONE with change allowed undoes an
        // earlier lock, while NONE with change not allowed holds the current orientation.
        val allowChange = props.allowOrientationChange ?: true
        when (props.forceOrientation) {
            OrientationProperties.Orientation.NONE -> if (allowChange) unApplyOrientation()
            else lockOrientation(resolveOrientationForLock())
            OrientationProperties.Orientation.PORTRAIT -> lockOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
            OrientationProperties.Orientation.LANDSCAPE -> lockOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            )
        }
    }

    /**
     * Only the four fixed orientations count as locked; the sensor variants do not.
     */
    private fun isActivityOrientationLocked(): Boolean {
        val o = requestedOrientation
        return o == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ||
                o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }

    private fun lockOrientation(screenOrientation: Int) {
        // Only the first lock records the original, so portrait then landscape still restores the
        // state from before either lock.
        if (originalRequestedOrientation == null) {
            originalRequestedOrientation = requestedOrientation
        }
        requestedOrientation = screenOrientation
    }

    internal fun onOrientationPropertiesChange(orientationProperties: OrientationProperties) {
        applyOrientation(orientationProperties)
    }

    private fun resolveOrientationForLock(): Int {
        // Example: an unlocked activity in portrait yields SENSOR_PORTRAIT, which still lets the
        // screen flip within portrait.
        if (isActivityOrientationLocked()) return requestedOrientation
        return when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    private fun unApplyOrientation() {
        originalRequestedOrientation?.let {
            requestedOrientation = it
            originalRequestedOrientation = null
        }
    }

    override fun finish() {
        val root = rootContent
        // root is null when no scene was ever shown, as with an empty scene list.
        if (isFinishingWithFade || root == null) {
            super.finish()
            applyNoWindowTransition()
            return
        }
        isFinishingWithFade = true
        root.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Calls Activity.finish directly so this override does not run again.
                    super@InterstitialAdActivity.finish()
                    applyNoWindowTransition()
                }
            })
            .start()
    }

    override fun onBackPressed() {
        // Back closes the ad only when the flag is explicitly false; true, the default, and null
        // both block it.
        if (showProps.preventCloseOnBackPress == false) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing props fall back to the defaults, so back stays blocked.
        showProps = props ?: Props()
        props = null

        WindowInsetsHelper.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOpenTransitionApi34.disableOpenTransition(this)
            ActivityCloseTransitionApi34.disableCloseTransition(this)
        }

        val scenes = InterstitialAdActivity.scenes
        // Cleared after the hand-off, so a later start must supply its scenes again.
        InterstitialAdActivity.scenes = null

        if (scenes.isNullOrEmpty()) {
            showProps.events?.onError?.invoke("nothing to show")
            finish()
            return
        }

        // Both callbacks capture this instance and the local scenes list.
        onDismiss = { finish() }
        onSwitchScene = { index -> showScene(scenes, this, index) }
        // The window paints no fill of its own, so each scene's background color is what fills the
        // screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        onSwitchScene?.invoke(0)

        // A null flag counts as blocking here too, matching onBackPressed.
        if (showProps.preventCloseOnBackPress != false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Consume back gestures so they do not close the ad.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { }
            )
        }
    }

    override fun onDestroy() {
        // The orientation is restored before teardown, and onDialogClose fires only after
        // super.onDestroy.
        unApplyOrientation()
        super.onDestroy()
        showProps.events?.onDialogClose?.invoke()
        // Clearing these makes later switchScene and dismiss calls do nothing instead of reaching
        // the destroyed instance.
        onSwitchScene = null
        onDismiss = null
    }

    /**
     * With the defaults, back is blocked and scenes get a black background.
     */
    data class Props(
        val preventCloseOnBackPress: Boolean? = true,
        val backgroundColor: Int? = null,
        val events: AdDialog.ShowEvents? = null
    )
}
