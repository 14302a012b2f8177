package com.dalmeria.sdk.interstitial;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dalmeria.sdk.AdActivity;

/**
 * The full-screen ad's screen: its creative in a web view, and the close countdown from the bid.
 * A tap on the creative opens its landing page.
 */
public final class InterstitialActivity extends BaseInterstitialActivity {

    public static final int REQUEST_LANDING = 0x4C44;

    public WebView webView;

    public InterstitialActivity(Activity activity) {
        super(activity);
    }

    @Override
    public void setupContent() {
        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                callback.onClicked();
                setRequestCode(REQUEST_LANDING);
                activity.startActivityForResult(AdActivity.landingIntent(activity, request.getUrl().toString()), REQUEST_LANDING);
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, callback.bid.markup, "text/html", "utf-8", null);
        nativeAdView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        countDownButton.startCountdown(callback.bid.closeDelaySeconds, callback::onCompleted);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
