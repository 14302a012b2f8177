// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class i {
    public void a(String webUri) {
    }
}
