/*
 * Removes an activity's close animation through the API 34 override; zero resources mean none.
 */
package unnamed

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(34)
object ActivityCloseTransitionApi34 {
    @JvmStatic
    fun disableCloseTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
    }
}
