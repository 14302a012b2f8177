// Stand-in for the Moloco ad renderer's media cache: fetching a URL gives a file, or a plain result
// where it failed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

interface MediaCacheRepository {
    suspend fun fetch(url: String): MediaFetchResult
}

open class MediaFetchResult

class MediaFetchSuccess(val file: File) : MediaFetchResult()
