package unnamed

import android.content.Context
import android.util.Log

/**
 * Flag handlers and factories that keep the app's context; kind 0 takes the `alcs_log_enabled`
 * flag, kind 5 makes the Moloco VAST loader.
 */
class ContextLambda(private val context: Context, private val kind: Int) : (String?) -> Unit {
    fun invoke(): Any = when (kind) {
        5 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastLoader(context)
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun invoke(flag: String?) {
        when (kind) {
            0 -> Log.i("SolriviaMediationAdapter", "alcs_log_enabled=" + flag.toBoolean() + " (" + context.packageName + ")")
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
