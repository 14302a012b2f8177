/*
 * Switches a window's content between fitting inside and drawing behind the system bars: the
 * platform call on API 30+, decor-view flags before it.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

/** Lets a window's content draw behind the system bars, or fit inside them again. */
object WindowInsetsHelper {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows)
        } else {
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = if (decorFitsSystemWindows) {
                // Clearing only the two layout flags keeps any other visibility flags already set
                // on the decor view.
                window.decorView.systemUiVisibility and flags.inv()
            } else {
                window.decorView.systemUiVisibility or flags
            }
        }
    }
}
