package com.solrivia.mobile

// Synchronization helper to ensure thread safety
internal class SyncLock {
    /**
     * The monitor is private, so outside code cannot hold or contend for it.
     */
    private val lock = Object()
    
    fun <T> withLock(action: () -> T): T {
        synchronized(lock) {
            return action()
        }
    }
}
