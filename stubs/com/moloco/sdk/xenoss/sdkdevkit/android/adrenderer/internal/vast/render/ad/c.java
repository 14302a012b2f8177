// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls. (a VAST ad event with data)
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class c extends d {
    public final Object a;

    public c(Object a) {
        this.a = a;
    }
}
