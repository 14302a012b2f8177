// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls. (the VAST ad events without data)
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class b {
    public static final d a = new d();
    public static final d b = new d();
    public static final d c = new d();
    public static final d d = new d();
    public static final d e = new d();
    public static final d f = new d();
    public static final d g = new d();
    public static final d h = new d();
}
