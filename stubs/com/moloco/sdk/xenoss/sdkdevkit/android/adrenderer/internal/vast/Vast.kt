// Stand-in for the Moloco ad renderer's VAST loader and tracker factory. The VAST renderer is not
// rebuilt: a load fails, naming that.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import com.moloco.sdk.internal.OperationFailure
import kotlin.time.Duration

class VastLoader(val context: Context) {
    suspend fun loadVast(vastXml: String, mtid: String, prefetch: Boolean): Any =
        OperationFailure("VAST rendering is not available")

    suspend fun prepareMedia(renderData: Any, timeout: Duration): Any =
        OperationFailure("VAST rendering is not available")
}

object VastTrackerFactory {
    fun create(): Any = Any()
}
