package com.solrivia.mobile.js

import com.solrivia.mobile.SyncLock

/**
 * Live ad sessions sharing the single JS engine.
 * adId minting and the live set are guarded by [lock].
 */
internal class AdSessionRegistry {
    private val lock = SyncLock()
    /**
     * Shared by mint() and join(), so adIds from either path never repeat: "a1", "a2", "a3".
     */
    private var counter = 0L
    private val sessionMap = linkedMapOf<String, AdModuleSet>()
    private val handleMap = linkedMapOf<String, AdSessionHandle>()
    private var tornDown = false

    /** Mint the next adId (`a<counter>`). */
    fun mint(): String = lock.withLock {
        counter += 1
        "a$counter"
    }

    /** Bind a session under a pre-minted adId. */
    fun register(adId: String, modules: AdModuleSet) {
        // Overwrites any set already bound to adId; no handle is stored, so tearDown() never
        // returns it.
        lock.withLock { sessionMap[adId] = modules }
    }

    /** Drop a session; returns the removed module set (null when unknown). */
    fun unregister(adId: String): AdModuleSet? = lock.withLock {
        // Removing the handle too keeps unregistered sessions out of tearDown()'s result.
        handleMap.remove(adId)
        sessionMap.remove(adId)
    }

    /** Snapshot of the live sessions. */
    fun liveSessions(): List<Pair<String, AdModuleSet>> = lock.withLock {
        sessionMap.map { Pair<String, AdModuleSet>(it.key, it.value) }
    }

    /**
     * Atomically join the registry: mint the adId, bind the module set and
     * remember the handle, all under one lock hold, so tearDown can never
     * snapshot a session without its handle.
     *
     * Returns null when the registry was already torn down.
     */
    fun join(modules: AdModuleSet, handle: AdSessionHandle): String? = lock.withLock {
        // Checked under the same lock as tearDown(), so no session can join after its snapshot.
        if (tornDown) return@withLock null
        counter += 1
        val adId = "a$counter"
        sessionMap[adId] = modules
        handleMap[adId] = handle
        adId
    }

    /**
     * SDK teardown: mark the registry torn-down and hand back every handle that
     * joined. Subsequent join()s return null.
     */
    fun tearDown(): List<AdSessionHandle> = lock.withLock {
        tornDown = true
        // Copied under the lock; the map is not cleared, so repeated calls return the same
        // handles.
        handleMap.values.toList()
    }

    fun modules(adId: String?): AdModuleSet? = adId?.let { lock.withLock { sessionMap[it] } }
}
