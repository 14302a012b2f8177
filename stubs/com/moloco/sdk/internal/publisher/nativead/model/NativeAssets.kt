// Stand-in for the Moloco SDK's native ad assets (text, image, data, video) and the assets
// prepared from them.
package com.moloco.sdk.internal.publisher.nativead.model

import android.net.Uri

sealed class NativeAsset(val id: Int, val required: Boolean)

class TextAsset(id: Int, required: Boolean, val text: String) : NativeAsset(id, required)

class ImageAsset(id: Int, required: Boolean, val url: String) : NativeAsset(id, required)

class DataAsset(id: Int, required: Boolean, val value: String) : NativeAsset(id, required)

class VideoAsset(id: Int, required: Boolean, val vastXml: String) : NativeAsset(id, required)

sealed class PreparedAsset(val asset: NativeAsset)

class PreparedTextAsset(asset: TextAsset) : PreparedAsset(asset)

class PreparedImageAsset(asset: ImageAsset, val uri: Uri) : PreparedAsset(asset)

class PreparedDataAsset(asset: DataAsset) : PreparedAsset(asset)

class PreparedVideoAsset(asset: VideoAsset, val renderData: Any) : PreparedAsset(asset)

class PreparedNativeAssets(
    val texts: Map<Int, PreparedAsset>, val images: Map<Int, PreparedAsset>, val data: Map<Int, PreparedAsset>,
    val videos: Map<Int, PreparedAsset>, val failed: List<Pair<NativeAsset, Any?>>
)
