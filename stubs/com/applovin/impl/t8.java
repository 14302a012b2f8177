// Stand-in for an AppLovin SDK internal web view helper: it turns the view's JavaScript on or off.
package com.applovin.impl;

import android.webkit.WebView;

public class t8 {
    public static void c(WebView view, boolean enabled) {
        view.getSettings().setJavaScriptEnabled(enabled);
    }
}
