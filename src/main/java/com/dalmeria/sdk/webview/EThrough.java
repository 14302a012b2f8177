package com.dalmeria.sdk.webview;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The landing page's web view, with scripts and page storage on.
 */
public class EThrough extends WebView {

    public EThrough(Activity activity) {
        super(activity);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
