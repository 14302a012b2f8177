// Stand-in for an internal interface of the moloco SDK (inline install): only the member DispatchingFunction calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public interface i {
    void a(String webUri);
}
