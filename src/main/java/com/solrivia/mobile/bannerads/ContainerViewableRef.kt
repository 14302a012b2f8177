/*
 * Wraps the companion's containerViewable check as a View-to-Boolean function object that forwards
 * each call.
 */
package com.solrivia.mobile.bannerads

import android.view.View

private class ContainerViewableRef(
    private val receiver: BannerView.Companion
) : kotlin.jvm.functions.Function1<View, Boolean> {
    override fun invoke(view: View): Boolean = receiver.containerViewable(view)
}
