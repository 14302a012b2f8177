package com.solrivia.mobile

/**
 * These callbacks suspend, so they can only be invoked from coroutines.
 */
internal typealias WinLossAction = suspend () -> Unit

internal fun BidResult.Success.clearActions() {
    notifyWinAction = null
    notifyLossAction = null
    onExpired = null
}
