// Stand-in for an internal class of the ironsource SDK: only the members the project's code calls, doing nothing.
package com.ironsource.mediationsdk;

public class j {
    public static Object b(com.ironsource.mediationsdk.o p0, android.view.View p1, com.ironsource.mediationsdk.ISBannerSize p2, android.content.Context p3, android.widget.FrameLayout.LayoutParams p4, com.ironsource.u3 p5) {
        return null;
    }
}
