/*
 * Carries a bid's outcome: response data with win, loss and expiry hooks, or an error.
 */
package com.solrivia.mobile

sealed class BidResult {
    /**
     * Equality and copy cover only responseData, not the hooks below.
     */
    data class Success(val responseData: ResponseData) : BidResult() {
        var onExpired: (() -> Unit)? = null

        internal var notifyWinAction: (() -> Unit)? = null
        /**
         * Does nothing while notifyWinAction is unset, and notifyLoss works the same way.
         */
        fun notifyWin() {
            notifyWinAction?.invoke()
        }

        internal var notifyLossAction: ((winnerNetwork: String, winnerPrice: Double) -> Unit)? =
            null
        fun notifyLoss(winnerNetwork: String, winnerPrice: Double) {
            notifyLossAction?.invoke(winnerNetwork, winnerPrice)
        }
    }

    data class Failure(
        val error: String
    ) : BidResult()
}
