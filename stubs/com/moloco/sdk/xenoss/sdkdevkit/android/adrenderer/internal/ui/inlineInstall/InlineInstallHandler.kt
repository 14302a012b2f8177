// Stand-in for the Moloco ad renderer's inline install handler type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

interface InlineInstallHandler
