// Stand-in for the Moloco ad renderer's tracked view types.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

enum class TrackedViewType { AD_BADGE }
