// Stand-in for a Vungle SDK internal web view helper: it loads the URL into the view.
package com.vungle.ads.internal.ui;

import android.net.Uri;
import android.webkit.WebView;

public class x {
    public static void a(com.vungle.ads.internal.ui.view.n client, String script, x helper, WebView view, Uri uri) {
        view.loadUrl(uri.toString());
    }
}
