// Stand-in for the InMobi SDK's internal level logger: a(), b() and c() write a tagged line.
package com.inmobi.media;

import android.util.Log;

public class Z9 {
    public void a(String tag, String message) {
        Log.e(tag, message);
    }

    public void b(String tag, String message) {
        Log.i(tag, message);
    }

    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
