// Stand-in for an ironSource SDK internal that the AppLovin files log through.
package com.ironsource;

import android.util.Log;

public class ki {
    public static void c(String message) {
        Log.i("ironSource", message);
    }
}
