@file:JvmName("d")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.util.Log
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.LogTagProvider

@JvmName("u")
fun logMediation(level: Int, agent: LogTagProvider, message: String) {
    Logger2.log(level, agent, message)
}

/**
 * True when level is at or above Logger2's global threshold.
 */
@JvmName("v")
fun shouldLog(agent: LogTagProvider, level: Int): Boolean {
    return level >= Logger2.logLevel
}

@JvmName("I")
fun logWithStackTrace(error: Throwable, builder: StringBuilder, logger: Logger2, level: Int) {
    builder.append(Log.getStackTraceString(error))
    Logger2.log(level, logger, builder.toString())
}
