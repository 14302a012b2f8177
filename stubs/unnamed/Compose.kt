// Stand-in for Jetpack Compose's runtime and UI (composer, modifiers, locals, layout nodes, effects,
// state) under the names the decompiled Moloco composables in NativeAdUtils.kt call. Nothing is
// drawn: the composer records the nodes it is asked to create and the values it remembers.
package unnamed

import android.app.Activity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What a finished restart group hands back: the block that recomposes it. */
class ScopeUpdate {
    var block: Any? = null
}

class UiComposer {
    val remembered = ArrayList<Any?>()
    val nodes = ArrayList<Any?>()
    val locals = HashMap<Any, Any?>()
    var inserting = true
    var reusingNode = false

    fun startRestartGroup(key: Int) {}
    fun endRestartGroup(): ScopeUpdate? = ScopeUpdate()
    fun startReplaceableGroup(key: Int) {}
    fun end(isNode: Boolean) {}
    fun changed(value: Any?): Boolean = true
    fun isSkipping(): Boolean = false
    fun skipToGroupEnd() {}
    fun rememberedValue(): Any? = ComposerSlots.EMPTY
    fun updateRememberedValue(value: Any?) {
        remembered.add(value)
    }

    fun consume(key: Any): Any? = locals[key]
    fun startReusableNode() {}
    fun createNode(factory: Any) {
        nodes.add(factory)
    }

    fun useNode() {}
}

object ComposerSlots {
    val EMPTY = Any()
}

object UiLocals {
    val foregroundState = Any()
    val density = Any()
    val layoutDirection = Any()
    val viewConfiguration = Any()
}

interface UiModifier {
    fun then(other: UiModifier): UiModifier = if (other is EmptyModifier) this else ModifierChain(this, other)
}

class ModifierChain(val outer: UiModifier, val inner: UiModifier) : UiModifier

class EmptyModifier private constructor() : UiModifier {
    override fun then(other: UiModifier): UiModifier = other

    companion object {
        val INSTANCE = EmptyModifier()
    }
}

/** A modifier that carries a named part and its values. */
class PartModifier(val name: String, vararg val values: Any?) : UiModifier

object BaseModifiers {
    val FILL: UiModifier = PartModifier("fillMaxSize")
}

class PaddingModifier(start: Float, top: Float, end: Float, bottom: Float, rtlAware: Boolean) :
    UiModifier by PartModifier("padding", start, top, end, bottom, rtlAware)

object SemanticsOps {
    fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: Any): UiModifier =
        modifier.then(PartModifier("semantics", mergeDescendants, properties))
}

/** The semantics block that sets a test tag. */
class TagSemantics(val tag: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {}
}

object ClickableOps {
    fun clickable(modifier: UiModifier, interaction: Any?, onClick: () -> Unit, flags: Int): UiModifier =
        modifier.then(PartModifier("clickable", onClick))
}

object PointerInputs {
    fun pointerInput(modifier: UiModifier, key: Any?, block: Function2<Any?, Any?, Any?>): UiModifier =
        modifier.then(PartModifier("pointerInput", key, block))
}

object ComposableLambdas {
    fun remember(composer: UiComposer, key: Int, block: Any): Any = block
}

class ObservableState(var value: Any?)

object StateCollectors {
    fun collect(state: Any, composer: UiComposer): ObservableState =
        state as? ObservableState ?: ObservableState(state)
}

object EffectOps {
    fun launchedEffect(composer: UiComposer, effect: Function2<Any?, Any?, Any?>, key: Any?) {
        composer.remembered.add(effect)
    }
}

/** The effect that follows the app's foreground state for an Activity. */
class ActivityStateEffect(val isForeground: Boolean, val activity: Activity, val continuation: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The effect that starts a DEC (end card) controller. */
class DecStartEffect(val controller: Any, val continuation: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

object ImageComposables {
    fun image(painter: Any, description: String, modifier: UiModifier, scale: Any, composer: UiComposer, changed: Int) {
        composer.nodes.add(PartModifier("image", painter, description, modifier, scale))
    }
}

object PainterResources {
    fun painter(id: Int, composer: UiComposer): Any = id
}

object ContentScales {
    val FIT = Any()
}

object DpSizes {
    /** Width and height packed as the float bits of one long. */
    fun of(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

object DpSizeReader {
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
}

object Alignments {
    val CENTER = Any()
}

object BoxPolicies {
    fun rememberMeasurePolicy(alignment: Any, propagateMinConstraints: Boolean, composer: UiComposer): Any = alignment
}

class BoxScopes private constructor() {
    companion object {
        val INSTANCE = BoxScopes()
    }
}

object NodeOps {
    val CONSTRUCTOR = Any()
    val SET_MEASURE_POLICY = Any()
    val SET_DENSITY = Any()
    val SET_LAYOUT_DIRECTION = Any()
    val SET_VIEW_CONFIGURATION = Any()
}

object NodeUpdater {
    fun set(composer: UiComposer, key: Any, value: Any?) {}
}

object SkippableUpdates {
    fun of(composer: UiComposer, value: Any?, key: Any, owner: UiComposer): Any = composer
}

object GroupEnds {
    fun close(composer: UiComposer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {}
}

object SharedOps {
    fun modifierMaterializer(modifier: UiModifier): Function3<Any?, UiComposer, Int, Unit> =
        { _, _, _ -> }

    fun flow(body: CountdownFlowBody): Any = body

    fun stateIn(flow: Any, scope: TaskScope, started: SubscriptionStart, initial: CountdownState): ObservableState =
        ObservableState(initial.value)
}

/** The countdown flow's body: counts down from the counter on each tick of the ticker. */
class CountdownFlowBody(val lastValue: Ref.IntRef, val ticker: TickerSource, val counter: Ref.IntRef,
                        val continuation: Any?, val kind: Int)

class SubscriptionStart(val stopTimeoutMillis: Long)

class CountdownState(val value: Int)

open class TaskScope

open class TickerSource

object IoDispatchers {
    val IO: CoroutineContext = Dispatchers.IO
}

object ContextSwitch {
    suspend fun runWith(context: CoroutineContext, block: FetchMediaBlock): Any? = withContext(context) { block.run() }
}

/** Fetches one media URL through the media cache. */
class FetchMediaBlock(val url: String, val mediaCache: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository,
                      val continuation: Any?, val kind: Int) {
    suspend fun run(): Any? = mediaCache.fetch(url)
}

object ScopeRunner {
    suspend fun runScoped(block: com.moloco.sdk.internal.publisher.nativead.parser.PrepareAssetsBlock): Any =
        kotlinx.coroutines.coroutineScope { block.run(this) }
}

/** Told when a view's fade in (true) or out (false) ends. */
fun interface VisibilityCallback {
    fun onVisibilityChanged(visible: Boolean)
}

/** The end action of a fade in. */
class EndAction(val kind: Int, val callback: VisibilityCallback) : Runnable {
    override fun run() {
        callback.onVisibilityChanged(true)
    }
}

/** The ad badge's recomposition block. */
class BadgeRestart(val modifier: Any?, val onClick: Any?, val changed: Int, val kind: Int)
