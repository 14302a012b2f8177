// Stand-in for the Moloco SDK's native asset preparation job: prepares each asset at once, and for
// required assets (kind 2) a failed one fails the whole job.
package com.moloco.sdk.internal.publisher.nativead.parser

import com.moloco.sdk.internal.OperationFailure
import com.moloco.sdk.internal.publisher.nativead.model.NativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.prepareAsset
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AssetPreparationException(message: String) : Exception(message)

class PrepareAssetsBlock(
    val assets: List<NativeAsset>, val vastLoader: Lazy<*>, val timeout: Duration, val continuation: Any?, val kind: Int
) {
    suspend fun run(scope: CoroutineScope): List<Pair<NativeAsset, Any?>> {
        val results = assets.map { asset -> scope.async { Pair(asset, prepareAsset(asset, vastLoader, timeout)) } }.awaitAll()
        if (kind == 2) {
            results.firstOrNull { it.second is OperationFailure }?.let {
                throw AssetPreparationException("Required asset ${it.first.id} failed: ${(it.second as OperationFailure).value}")
            }
        }
        return results
    }
}
