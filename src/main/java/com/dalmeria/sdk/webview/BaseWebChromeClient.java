package com.dalmeria.sdk.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The SDK's chrome client; it also declares the file chooser callback of old WebViews, which
 * a screen without a chooser cancels.
 */
public class BaseWebChromeClient extends WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }
}
