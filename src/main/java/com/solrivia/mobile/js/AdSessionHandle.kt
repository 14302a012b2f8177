package com.solrivia.mobile.js

import com.solrivia.mobile.SolriviaMobileInternal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AdSessionHandle(
    private val modules: AdModuleSet,
    private val ownEngineFactory: (AdModuleSet) -> JavaScriptEngine,
) {
    private companion object {
        private const val DESTROYED_MESSAGE = "ad session destroyed"
    }

    class Resolved(
        val engine: JavaScriptEngine,
        val adId: String?,
        val registry: AdSessionRegistry?,
        val root: String,
    )

    /**
     * Volatile so the unlocked checks in resolve() see a teardown flipped from another thread;
     * released is only touched under mutex.
     */
    @Volatile
    private var destroyed = false
    private var released = false
    private val mutex = Mutex()

    internal val isDestroyed: Boolean get() = destroyed

    /**
     * Volatile so resolve() can return it without the mutex; it is only written inside the lock.
     */
    @Volatile
    private var cached: Resolved? = null

    internal var internalProvider: () -> SolriviaMobileInternal? = { SolriviaMobileInternal.instance }

    /**
     * Flips the lifecycle flag so later resolves are rejected. Does not take the mutex.
     */
    fun invalidateForSdkTeardown() {
        destroyed = true
    }

    @Volatile
    internal var afterResolveForTest: (() -> Unit)? = null

    /**
     * Idempotently claims the single release of this handle's session.
     * Flips `destroyed` first, then returns the resolved session exactly once:
     * the first call returns it, all later calls return null.
     */
    suspend fun releaseForTeardown(): Resolved? {
        invalidateForSdkTeardown()
        return mutex.withLock {
            if (released) {
                null
            } else {
                released = true
                // Null here when resolve() never completed; released is still set, so later calls
                // also get null.
                cached
            }
        }
    }

    suspend fun resolve(): Resolved {
        throwIfDestroyed()
        val existing = cached
        if (existing != null) {
            afterResolveForTest?.invoke()
            return existing
        }
        val resolved = mutex.withLock {
            // Re-check under the lock so a destroyed handle never mints a session.
            throwIfDestroyed()
            // decide() runs at most once per handle: concurrent callers wait on the mutex, then
            // reuse cached.
            cached ?: decide().also { cached = it }
        }
        afterResolveForTest?.invoke()
        return resolved
    }

    /**
     * The already-cached session, or null if [resolve] has not yet completed.
     */
    fun resolvedOrNull(): Resolved? = cached

    private suspend fun decide(): Resolved {
        throwIfDestroyed()
        val internal = internalProvider()
        // Wait (bounded) for SDK init before deciding; failures other than cancellation
        // are only logged and the decision below proceeds.
        if (internal != null) {
            try {
                internal.awaitInitBounded()
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (failure: Throwable) {
                // Logging only: a failed wait falls through to the joined/own engine decision.
                internal.logSessionEvent("ad-session-init-wait-failed", failure.message)
            }
        }
        // Re-check teardown after the init wait so no session is created after teardown.
        throwIfDestroyed()
        if (internal != null) {
            val sharedRegistry = internal.adSessionRegistry
            // Joining needs both an internal instance with a registry and negotiation; any miss
            // falls through to an own engine.
            if (sharedRegistry != null && singleEngineNegotiated(internal)) {
                val joinedId = sharedRegistry.join(modules, this)
                if (joinedId == null) {
                    // join() returns null only once the registry was torn down:
                    // mark this handle destroyed before throwing.
                    invalidateForSdkTeardown()
                    throw CancellationException(DESTROYED_MESSAGE)
                }
                // The root is derived from the joined adId (for example "a3") and bound to the
                // channel before the session is returned.
                val root = BridgeProtocol.instanceRoot(joinedId)
                modules.webViewChannel.bindJsRoot(root)
                return Resolved(
                    engine = internal.sharedEngine,
                    adId = joinedId,
                    registry = sharedRegistry,
                    root = root,
                )
            }
        }
        // Own-engine session: no adId, no registry, and the fixed root "adService".
        return Resolved(ownEngineFactory(modules), null, null, "adService")
    }

    private fun singleEngineNegotiated(internal: SolriviaMobileInternal): Boolean {
        // A shared engine needs both the bundle's bridge capability and the bridge
        // level to be at least 2; otherwise each ad keeps its own engine.
        return internal.bundleBridgeCapability >= 2
            && internal.bridgeLevel >= 2
    }

    internal fun throwIfDestroyed() {
        if (destroyed) {
            throw CancellationException(DESTROYED_MESSAGE)
        }
    }
}
