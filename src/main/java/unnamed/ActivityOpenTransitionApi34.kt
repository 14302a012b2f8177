/*
 * Removes an activity's open animation through the API 34 override; zero resources mean none.
 */
package unnamed

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(34)
object ActivityOpenTransitionApi34 {
    @JvmStatic
    fun disableOpenTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
    }
}
