/*
 * Wraps a callback so that it runs at most once, with the answered flag tested and set inside
 * lock.withLock.
 */
package com.solrivia.mobile

class OneShotAnswer<T>(private val callback: (T) -> Unit) {
    private var answered: Boolean = false
    private val lock = SyncLock()

    operator fun invoke(result: T) {
        // Only the first answer reaches the callback
        if (lock.withLock {
                if (answered) {
                    false
                } else {
                    answered = true
                    true
                }
            }) {
            // The callback runs after withLock returns, and any Throwable it throws is swallowed.
            try {
                callback(result)
            } catch (_: Throwable) {
            }
        }
    }
}
