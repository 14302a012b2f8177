// Stand-in for the Moloco ad renderer's ad parts (linear, companion, DEC) and the ad made of them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.velvovik.internal.content.TrackingBundle

open class AdPart(val controller: Any)

class LinearAdPart(controller: Any) : AdPart(controller)

class CompanionAdPart(controller: Any) : AdPart(controller)

class DecAdPart(controller: Any) : AdPart(controller)

class CompositeAd(val parts: List<AdPart>, val tracking: TrackingBundle)
