package unnamed

import android.content.Context
import android.util.Log

/** Flag handlers that keep the app's context; kind 0 takes the `alcs_log_enabled` flag. */
class ContextLambda(private val context: Context, private val kind: Int) : (String?) -> Unit {
    override fun invoke(flag: String?) {
        when (kind) {
            0 -> Log.i("SolriviaMediationAdapter", "alcs_log_enabled=" + flag.toBoolean() + " (" + context.packageName + ")")
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
