// Stand-in for the InMobi SDK's banner (a view); a posted action runs at once.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public class InMobiBanner extends FrameLayout {
    public InMobiBanner(Context context) {
        super(context);
    }

    public static void a(InMobiBanner banner, Function0 action) {
        action.invoke();
    }
}
