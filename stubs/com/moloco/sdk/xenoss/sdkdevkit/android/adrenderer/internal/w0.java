// Stand-in for a Moloco SDK renderer callback (decompiler name w0) that takes a string.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public interface w0 {
    void a(String value);
}
