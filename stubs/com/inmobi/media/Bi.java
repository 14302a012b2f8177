// Stand-in for an InMobi SDK internal helper that hands a result to its callback.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class Bi {
    public static void a(Function1 callback, Ai result) {
        callback.invoke(result);
    }
}
