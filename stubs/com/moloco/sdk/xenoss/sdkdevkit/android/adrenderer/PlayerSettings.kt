// Stand-in for the Moloco ad renderer's video player settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class PlayerSettings
