// Stand-in for the InMobi SDK's banner; a posted action runs at once.
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Function0 action) {
        action.invoke();
    }
}
