// Stand-in for an internal class of the moloco SDK: only the members DispatchingFunction calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class q {
    public final ImpressionState i = new ImpressionState();

    public static class ImpressionState {
        public boolean shown;

        public void updateState(Object p0, boolean shown) {
            this.shown = shown;
        }
    }
}
