/*
 * Packs many small callbacks into one function object: the constructor fixes a branch number and
 * two captured arguments, and each call supplies a third value. invoke picks the branch by
 * switchIndex and casts firstArg, secondArg and value to the types that branch expects, so a
 * caller must pair each index with matching arguments. Branches that compute something return it
 * directly, and the rest fall through to return Unit.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter
import com.solrivia.mobile.SolriviaMobile
import com.solrivia.mobile.InitFailure
import com.solrivia.mobile.InitResult
import com.solrivia.mobile.interstitialads.InterstitialAdActivity
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.moloco.sdk.publisher.createAdInfo
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource
import androidx.compose.runtime.MutableState
import com.velvovik.adapters.applovin.AppLovinNativeAd
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Общий колбэк: выполняемое действие выбирается по [switchIndex].
 */
class DispatchingFunction(
    @JvmField val switchIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : (Any?) -> Any? {

    @OptIn(InternalCoroutinesApi::class)
    override operator fun invoke(value: Any?): Any? {
        when (switchIndex) {
            0 -> return AndroidUnityBootConfigDataSource.a(firstArg as String?, secondArg as Ref.ObjectRef<*>?, value as String?)
            // Banner display failure: a destroyed adapter only records an event, and its listener
            // is not told; otherwise the listener gets AD_DISPLAY_FAILED with the fixed code 99002
            // and the incoming string, possibly null, as the message.
            1 -> {
                val d1 = firstArg as SolriviaMediationAdapter
                val e1 = secondArg as MaxAdViewAdapterListener
                val s = value as String?
                if (d1.destroyed) {
                    SolriviaMediationAdapter.sendAdEvent("adapter-load-rejected", "banner")
                } else {
                    e1.onAdViewAdDisplayFailed(MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 99002, s))
                }
            }

            2 -> {
                val d1 = firstArg as Context
                val e1 = secondArg as MaxAdapter.OnCompletionListener
                // A null result matches neither Success nor InitFailure, so it reaches the else
                // branch and reports "unknown error".
                when (val r = value as InitResult?) {
                    is InitResult.Success -> {
                        // On success the completion listener is not called here; it is handed to
                        // the second flag lookup, wrapped in DelegatingFunction with index 11.
                        SolriviaMobile.getFlag("alcs_log_enabled", ContextLambda(d1, 0))
                        SolriviaMobile.getFlag("applovin_optimistic_load", DelegatingFunction(e1, 11) as (String?) -> Unit)
                    }

                    is InitFailure -> {
                        e1.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, r.error)
                    }

                    else -> {
                        e1.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "unknown error")
                    }
                }
            }

            // A null throwable does nothing; otherwise the coroutine context's exception handling
            // sees the error before the failure callback does.
            3 -> {
                val context = firstArg as CoroutineContext
                val callback = secondArg as FailureCallback
                val throwable = value as Throwable?
                if (throwable != null) {
                    handleCoroutineException(context, throwable)
                    callback.onFailure(throwable)
                }
            }

            // Both callbacks get the same non-null error, fn first and then cb; a null value calls
            // neither.
            4 -> {
                val fn = firstArg as FailureCallback
                val cb = secondArg as FailureCallback
                val e = value as Throwable?
                if (e != null) {
                    fn.onFailure(e)
                    cb.onFailure(e)
                }
            }

            // The registry visitor runs on the headers first, and only then is Content-Encoding
            // overwritten. For algorithms [a, b] where only a is in ContentEncodingDefaults.names,
            // the header becomes "b"; if every entry is a default or the list is empty, the header
            // is left as the visitor set it.
            5 -> {
                val provider = firstArg as Provider
                val algorithms = secondArg as ArrayList<String>
                val headers = value as Headers
                provider.registry().visit(HeadersLambda(headers, 1))
                // Keeps the incoming order, so the joined header lists the remaining algorithms in
                // the order they were given.
                val preservedAlgorithms: MutableList<String> = ArrayList()
                for (algorithm in algorithms) {
                    if (!ContentEncodingDefaults.names.contains(algorithm)) {
                        preservedAlgorithms.add(algorithm)
                    }
                }
                if (preservedAlgorithms.isNotEmpty()) {
                    headers.set("Content-Encoding", preservedAlgorithms.joinToString(","))
                }
            }

            // Removes the pending runnable f from the handler c holds.
            6 -> {
                val c = firstArg as Handler2
                val f = secondArg as Runnable2
                val throwable = value as Throwable?
                c.handler.removeCallbacks(f)
            }

            // value must be non-null, or the !! throws NullPointerException before either function
            // runs; the optional fn is called first, then cb, both with the same value.
            7 -> {
                val fn = firstArg as ((Any?) -> Any?)?
                val cb = secondArg as (Any?) -> Any?
                val any = value!!
                fn?.invoke(any)
                cb.invoke(any)
            }

            // The activity's scene switch: the scene at the index is shown.
            8 -> InterstitialAdActivity.showScene(firstArg as List<View>, secondArg as InterstitialAdActivity, value as Int)

            // The key element is added before the value element, so they take descriptor indices 0
            // and 1 in that order.
            9 -> {
                val kSerializer = firstArg as KSerializer<*>
                val vSerializer = secondArg as KSerializer<*>
                val descriptor = value as ClassSerialDescriptorBuilder
                descriptor.element("key", kSerializer.descriptor)
                descriptor.element("value", vSerializer.descriptor)
            }

            // This case and 11 through 15, 17 through 20, 27, 28 and the default branch do no work
            // here: they pass the two stored arguments and the value to a static helper and return
            // its result.
            10 -> return com.monetization.ads.mediation.appopenad.b.a(
                firstArg as yads.m72?,
                secondArg as com.monetization.ads.mediation.appopenad.b?,
                value as yads.zf3?
            )
            11 -> return yads.be5.a(firstArg as yads.be5?, secondArg as yads.rd5?, value as yads.sa4?)
            12 -> return yads.bf1.a(firstArg as ((Any?) -> Any?)?, secondArg as yads.f23?, value as yads.wj2?)
            13 -> return yads.bl1.a(firstArg as yads.bl1?, secondArg as yads.hl1?, value as Long)
            14 -> return yads.bq0.a(firstArg as SdkComponent?, secondArg as yads.wz1?, value as yads.hq0?)
            15 -> return com.monetization.ads.mediation.interstitial.c.a(
                firstArg as yads.m72?,
                secondArg as com.monetization.ads.mediation.interstitial.c?,
                value as yads.zf3?
            )
            // Looks up which live wrapper holds this exact ad: result.element is set only when the
            // wrapper's maxAd is the same instance as ad, compared by identity, not equals.
            16 -> {
                val ad = firstArg as MaxAd?
                val result = secondArg as Ref.ObjectRef<Any?>
                val reference = value as WeakReference<*>
                val r = reference.get() as AppLovinNativeAd?
                var adapterAd: Any? = null
                if (r != null) {
                    adapterAd = r.maxAd
                    if (adapterAd === ad) {
                        result.element = r
                    }
                }
                // Returns true when the weak reference was cleared or its wrapper holds no maxAd,
                // and false whenever a maxAd exists, whether or not it matched.
                return adapterAd == null
            }

            17 -> return Hd.a(firstArg as Hd?, secondArg as InMobiAdRequestStatus?, value as InMobiNative?)
            18 -> return Hd.a(firstArg as Hd?, secondArg as AdMetaInfo?, value as InMobiNative?)
            19 -> return Hd.a(firstArg as Hd?, secondArg as com.inmobi.media.sm?, value as InMobiNative?)
            20 -> return com.inmobi.media.ub.a(firstArg as com.inmobi.media.ub?, secondArg as Jg?, value as Ej?)
            // Passes an ad info built from publisherAd.d to the rewarded-video completion
            // callback.
            21 -> {
                val callbacks = firstArg as com.moloco.sdk.internal.publisher.h
                val publisherAd = secondArg as com.moloco.sdk.internal.publisher.g
                val ok = value as Boolean
                callbacks.onRewardedVideoCompleted(createAdInfo(publisherAd.d))
            }

            // Maps each render event to a call: b.e, b.a and b.c set the impression state to true;
            // b.g and b.b call a with true and false; b.h calls b(); a.a calls c(); any c instance
            // passes its own a field on; b.f and b.d are ignored; anything else throws
            // NoWhenBranchMatchedException.
            22 -> {
                val showImpressionCb = (firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q).i
                val baseAdAdapter = secondArg as com.moloco.sdk.internal.publisher.b1
                val event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                when (event) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c,
                    -> {
                        showImpressionCb.updateState(null, true)
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g -> {
                        baseAdAdapter.a(true)
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h -> {
                        baseAdAdapter.b()
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b -> {
                        baseAdAdapter.a(false)
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a -> {
                        baseAdAdapter.c()
                    }

                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c -> {
                        baseAdAdapter.a(event.a)
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d,
                    -> Unit

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The dialog-hidden callback always runs first; the inline install handler, when
            // present, then gets the web URI.
            23 -> {
                val onDialogHidden = firstArg as () -> Any?
                val onInlineInstallAd = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i?
                val webUri = value as String
                onDialogHidden.invoke()
                onInlineInstallAd?.a(webUri)
            }

            // The state is written before f runs, so anything reading d inside f already sees the
            // new dimensions.
            24 -> {
                val f = firstArg as (Any?) -> Any?
                val d = secondArg as MutableState<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d?>
                val dims = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                d.value = dims
                f.invoke(dims)
            }

            // Builds a new measurement from the layout and reports it only when it is usable and
            // has changed. The window size is copied from the existing measurement.
            25 -> {
                val existing = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val f = secondArg as (Any?) -> Any?
                val layoutCoords = value as Layout
                val windowSize = existing.a
                // Window coordinates are truncated to whole pixels and then divided by the system
                // display density, giving dp as a float; x 101.7 at density 2 becomes 101 / 2 =
                // 50.5.
                val dp = Offset.getX(LayoutPositions.positionInWindow(layoutCoords)).toInt() /
                    Resources.getSystem().displayMetrics.density
                val dp2 = Offset.getY(LayoutPositions.positionInWindow(layoutCoords)).toInt() /
                    Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(dp, dp2)
                // size packs two 32-bit values in one Long: the low half gives dp3 and the high
                // half gives dp4, and h is built as (dp4, dp3). With high 300 and low 200 at
                // density 2, dp4 is 150 and dp3 is 100.
                val dp3 = (layoutCoords.size and 0xffffffffL).toInt() / Resources.getSystem().displayMetrics.density
                val dp4 = (layoutCoords.size shr 32).toInt() / Resources.getSystem().displayMetrics.density
                val placement = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(dp4, dp3)
                val newMeasure = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(windowSize, size, placement)
                // A zero-sized layout in either direction is never reported, and neither is a
                // measurement equal to the existing one.
                if (dp3 > 0f && dp4 > 0f && newMeasure != existing) {
                    f.invoke(newMeasure)
                }
            }

            // The factory gets the context first and the root second, and its result is cast to a
            // nullable View.
            26 -> {
                val factory = firstArg as (Any?, Any?) -> Any?
                val root = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n
                val ctx = value as Context
                return factory.invoke(ctx, root) as View?
            }

            // The default branch covers every index above 28 and any negative index.
            27 -> return yads.cx.a(firstArg as yads.fx?, secondArg as yads.cx?, value as Throwable?)
            28 -> return yads.da1.a(firstArg as yads.da1?, secondArg as yads.nx0?, value as String?)
            else -> return yads.ec5.a(firstArg as yads.ec5?, secondArg as ((Any?) -> Any?)?, value as yads.xb5?)
        }
        // Shared result for all branches that act only by side effect.
        return Unit
    }
}
