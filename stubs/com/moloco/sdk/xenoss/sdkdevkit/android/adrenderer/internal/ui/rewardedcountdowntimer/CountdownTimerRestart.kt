// Stand-in for the Moloco ad renderer's countdown timer recomposition block.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

class CountdownTimerRestart(val spec: Any?, val currentValue: Int, val maxValue: Int, val onClick: Any?, val changed: Int)
