// Stand-in for an InMobi SDK internal setting (its flag).
package com.inmobi.media;

import android.content.Context;

public class ni {
    public static volatile boolean flag;

    public static void a(Context context, boolean value) {
        flag = value;
    }
}
