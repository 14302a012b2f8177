// Stand-in for the Moloco SDK's service locator: its media cache (downloads a URL into a temporary
// file) and its empty web view callback.
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFetchResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFetchSuccess
import java.io.File
import java.net.URL

object MediaServiceLocator {
    private val cache = object : MediaCacheRepository {
        override suspend fun fetch(url: String): MediaFetchResult = try {
            val file = File.createTempFile("moloco", ".media")
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            MediaFetchSuccess(file)
        } catch (e: Exception) {
            MediaFetchResult()
        }
    }

    fun mediaCache(): MediaCacheRepository = cache
}

class EmptyCallbacks(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
