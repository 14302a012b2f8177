/*
 * Drives the landing WebView through the page object it shares with WebViewTouchListener. http and
 * https links load inside the view. Every other scheme is kept from loading and is passed to
 * handleUri only when the touch listener has set pendingCode to TOUCHED, which is reset first.
 * Page start and finish update the load time, the progress bar and the loaded flag.
 */
package com.dalmeria.sdk.core.landing;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links in the landing page and hands other links (store, app) to the app that
 * opens them, but only after the user touched the page.
 */
public final class LandingWebViewClient extends WebViewClient {

    public final WebViewActivityImpl page;

    public LandingWebViewClient(WebViewActivityImpl page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // isNetworkUrl is true for http and https urls.
        if (URLUtil.isNetworkUrl(uri.toString())) {
            return false;
        }
        if (page.pendingCode == WebViewTouchListener.TOUCHED) {
            // Reset before handling, so each further non-web link needs a new touch.
            page.pendingCode = 0;
            page.handleUri(uri);
        }
        // Returning true cancels the load in both cases, so an untouched page's app link does
        // nothing.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // elapsedRealtime is monotonic, so wall-clock changes do not distort the measured load
        // time.
        page.loadStartTime = SystemClock.elapsedRealtime();
        if (page.progressBar != null) {
            page.progressBar.setVisibility(View.VISIBLE);
        }
        page.onLoadStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Set before onLoadFinished runs, so that hook already sees the page as loaded.
        page.loaded = true;
        if (page.progressBar != null) {
            page.progressBar.setVisibility(View.GONE);
        }
        page.onLoadFinished();
    }
}
