// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls. (the ad's root)
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class n {
}
