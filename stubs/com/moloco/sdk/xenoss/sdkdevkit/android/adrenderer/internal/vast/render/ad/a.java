// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls. (a VAST ad event)
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class a {
    public static final d a = new d();
}
