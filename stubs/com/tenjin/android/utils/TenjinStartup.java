// Stand-in for the Tenjin SDK's start-up step: it releases the waiting latch.
package com.tenjin.android.utils;

import java.util.concurrent.CountDownLatch;

public class TenjinStartup {
    public static void c(TenjinStartup startup, String[] values, CountDownLatch latch) {
        latch.countDown();
    }
}
