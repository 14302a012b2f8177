/*
 * Runs an in-app landing page for a URL passed as the "url" intent extra. onCreate inflates the
 * layout, checks the intent and URL, and builds the views. It then either hands a non-network URI
 * to Launcher or loads the page in an EThrough web view, and any failed check finishes the
 * activity through finishWithCode. CustomWebChromeClient feeds the progress bar and title view,
 * the back and close buttons and the back key step back through web history before exiting, and
 * lifecycle calls are forwarded to the web view. onDisplayCutout moves the title bar clear of
 * display cutouts and rounded screen corners, and the empty public methods are hooks for
 * subclasses.
 */
package com.dalmeria.sdk.core.landing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalmeria.sdk.internal.ActivityDelegate;
import com.dalmeria.sdk.launch.LaunchEvent;
import com.dalmeria.sdk.launch.LaunchResult;
import com.dalmeria.sdk.launch.Launcher;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.ui.CollectionUtils;
import com.dalmeria.sdk.ui.CutoutLayoutUtils;
import com.dalmeria.sdk.ui.DimenUtils;
import com.dalmeria.sdk.ui.UiHelper;
import com.dalmeria.sdk.util.ResourceUtils;
import com.dalmeria.sdk.webview.BaseWebChromeClient;
import com.dalmeria.sdk.webview.EThrough;

import java.util.List;

import unnamed.RoundedCornerCompat;

public class WebViewActivityImpl extends ActivityDelegate implements View.OnClickListener {
    public String url;
    public LinearLayout webviewLayout;
    public LinearLayout titleBar;
    public ProgressBar progressBar;
    public TextView titleView;
    /**
     * Null when the web view could not be constructed or after onDestroy, so every use checks for
     * null first.
     */
    public EThrough webView;
    /**
     * Created lazily by the first file-chooser request and kept so that onActivityResult can route
     * picker results back to it.
     */
    public FileChooser fileChooser;
    public long loadStartTime;
    /**
     * Set as soon as finishWithCode begins, before onExit runs.
     */
    public boolean finishing;
    public boolean loaded;
    public int pendingCode;
    /**
     * Defaults to 3, the same code the close button passes to exitWithCode.
     */
    public int closeCode;

    public WebViewActivityImpl(@NonNull Activity activity) {
        super(activity);
        this.loadStartTime = -1;
        this.finishing = false;
        this.loaded = false;
        this.pendingCode = 0;
        this.closeCode = 3;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded only once a file chooser exists; before that they are dropped.
        if (this.fileChooser != null) {
            this.fileChooser.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onDisplayCutout(DisplayCutout displayCutout) {
        // The cutout is stored even when it cannot be applied yet; insets are computed only on API
        // 28 and later, once the layout has been found.
        this.cutout = displayCutout;
        if (this.webviewLayout != null && displayCutout != null && Build.VERSION.SDK_INT >= 28) {
            Point size = DimenUtils.getScreenSize(this.activity);
            Rect rect = new Rect(0, 0, size.x, size.y);
            int safeInsetLeft;
            int safeInsetTop;
            int safeInsetRight;
            List<Rect> boundingRects = displayCutout.getBoundingRects();
            // Without bounding rectangles, the platform's own safe insets are used as they are.
            if (CollectionUtils.isEmpty(boundingRects)) {
                safeInsetLeft = displayCutout.getSafeInsetLeft();
                safeInsetTop = displayCutout.getSafeInsetTop();
                safeInsetRight = displayCutout.getSafeInsetRight();
            } else {
                safeInsetLeft = 0;
                safeInsetTop = 0;
                safeInsetRight = 0;
                // a cutout in the upper half widens the inset on its side, or the top inset
                for (Rect cutoutRect : boundingRects) {
                    // On a 1080x2400 screen the centre is (540,1200): a notch at (480,0,600,80) is
                    // neither left nor right of centre, so top becomes 80, while a hole at
                    // (960,0,1080,90) is right of centre, so right becomes 1080-960=120; cutouts
                    // in the lower half change nothing.
                    boolean inTopHalf = cutoutRect.bottom < rect.centerY();
                    rect.centerY();
                    boolean onLeft = cutoutRect.right < rect.centerX();
                    boolean onRight = cutoutRect.left > rect.centerX();
                    if (onLeft && inTopHalf) {
                        safeInsetLeft = Math.max(safeInsetLeft, cutoutRect.right);
                    } else if (onRight && inTopHalf) {
                        safeInsetRight = Math.max(safeInsetRight, rect.right - cutoutRect.left);
                    } else if (inTopHalf) {
                        safeInsetTop = Math.max(safeInsetTop, cutoutRect.bottom);
                    }
                }

            }
            // The title bar's root insets carry the rounded-corner data, and the RoundedCorner API
            // only exists from API 31.
            WindowInsets rootWindowInsets = this.titleBar.getRootWindowInsets();
            if (Build.VERSION.SDK_INT >= 31) {
                RoundedCorner topLeft = RoundedCornerCompat.getTopLeft(rootWindowInsets);
                RoundedCorner topRight = RoundedCornerCompat.getTopRight(rootWindowInsets);
                Rect cornerRect;
                if (topLeft != null) {
                    // Only a square of half the radius at the corner's outer edge counts as
                    // blocked: radius 100 centred at (100,100) gives (0,0,50,50), and if neither
                    // the left nor the top inset already clears it, the top inset grows to 50.
                    int radius = topLeft.getRadius() / 2;
                    cornerRect = new Rect(topLeft.getCenter().x - topLeft.getRadius(), topLeft.getCenter().y - topLeft.getRadius(), (topLeft.getCenter().x - topLeft.getRadius()) + radius, (topLeft.getCenter().y - topLeft.getRadius()) + radius);
                    if (safeInsetLeft < cornerRect.right && safeInsetTop < cornerRect.bottom) {
                        safeInsetTop = cornerRect.bottom;
                    }
                }
                if (topRight != null) {
                    int radius = topRight.getRadius() / 2;
                    // This is the mirror case on the right: radius 100 centred at (980,100) gives
                    // (1030,0,1080,50), which blocks 50 px from the right edge, so top becomes 50
                    // unless the right or top inset already covers it.
                    cornerRect = new Rect(topRight.getCenter().x + radius, topRight.getCenter().y - topRight.getRadius(), topRight.getCenter().x + radius + radius, (topRight.getCenter().y - topRight.getRadius()) + radius);
                    if (safeInsetRight < rect.right - cornerRect.left && safeInsetTop < cornerRect.bottom) {
                        safeInsetTop = cornerRect.bottom;
                    }
                }
            }

            // When every inset is zero the title bar keeps its margins; otherwise all four are
            // replaced, with the bottom set to 0. The cast assumes the title bar's parent uses
            // margin layout params.
            if (!(safeInsetLeft == 0 && safeInsetTop == 0 && safeInsetRight == 0)) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.titleBar.getLayoutParams();
                marginLayoutParams.leftMargin = safeInsetLeft;
                marginLayoutParams.topMargin = safeInsetTop;
                marginLayoutParams.rightMargin = safeInsetRight;
                marginLayoutParams.bottomMargin = 0;
                this.titleBar.setLayoutParams(marginLayoutParams);

            }
        }
    }

    /**
     * These are empty hooks for subclasses; in this class handleUri calls onNavigationEvent,
     * finishWithCode calls onExit and onCreate calls onViewsReady.
     */
    public void onPageEvent(String message, boolean flag) {
    }

    public void onNavigationEvent(LaunchEvent event) {
    }

    /**
     * Returning false makes onCreate finish with code 0 before any views are set up.
     */
    public boolean shouldHandleIntent(Intent intent) {
        return true;
    }

    /**
     * Asks Launcher to open the URI outside the web view and reports the attempt with the current
     * bar mode. It returns whether the launch succeeded, so that onCreate can fall back to loading
     * the URI as a page.
     */
    public final boolean handleUri(Uri uri) {
        LaunchResult result = Launcher.open(this.activity, uri, null);
        onNavigationEvent(new LaunchEvent(uri.toString(), getBarMode(), 2, result, true));
        return result.isSuccess();
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    public int getBarMode() {
        return 0;
    }

    @Override
    public final void onBackPressed() {
        // The back key goes back in web history when it can, and exits with code 1 only from the
        // first page or when there is no web view.
        if (this.webView == null || !this.webView.canGoBack()) {
            exitWithCode(1);
        } else {
            this.webView.goBack();
        }
    }

    public void exitWithCode(int code) {
        finishWithCode(code);
    }

    public void onLoadStarted() {
    }

    public void onLoadFinished() {
    }

    public void onExit() {
    }

    public void onViewsReady() {
    }

    @Override
    public void onCreate() {
        // The content view is set before the intent is checked, so every path through onCreate,
        // including the early finishes, has a layout in place.
        Window window = this.activity.getWindow();
        if (window != null) {
            UiHelper.applyImmersiveMode(window);
        }
        this.activity.setContentView(ResourceUtils.inflate(this.activity, R.layout.dalmeria_ad_activity_webview, null, false));

        Intent intent = this.activity.getIntent();
        // A missing intent, an empty url extra or a false result from shouldHandleIntent each
        // finish with code 0 before the views are built.
        if (intent == null) {
            finishWithCode(0);
            return;
        }
        this.url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(this.url)) {
            finishWithCode(0);
            return;
        }
        if (!shouldHandleIntent(intent)) {
            finishWithCode(0);
            return;
        }
        // A RuntimeException from initViews is swallowed, so startup goes on with whatever views
        // and web view were assigned before it was thrown.
        try {
            initViews();
        } catch (RuntimeException e) {
        }
        onViewsReady();
        // url is checked again because it is a public field and the overridable onViewsReady runs
        // in between.
        if (TextUtils.isEmpty((CharSequence) this.url)) {
            finishWithCode(0);
        } else if (URLUtil.isNetworkUrl(this.url) || !handleUri(Uri.parse(this.url))) {
            loadPage();
        } else {
            finishWithCode(0);
        }
    }

    public final void finishWithCode(int code) {
        // finishing is set before onExit so the hook can see it, and loading stops before the
        // activity finishes.
        this.finishing = true;
        onExit();
        if (this.webView != null) {
            this.webView.stopLoading();
        }
        this.activity.finish();
    }

    public final void initViews() {
        this.webviewLayout = this.activity.findViewById(R.id.dalmeria_webview_layout);
        LinearLayout linearLayout = this.activity.findViewById(R.id.dalmeria_webview_safe_top);
        this.titleBar = this.activity.findViewById(R.id.dalmeria_webview_title_bar);
        this.progressBar = this.activity.findViewById(R.id.dalmeria_webview_progress_bar);
        this.titleView = this.activity.findViewById(R.id.dalmeria_webview_title);
        View backView = this.activity.findViewById(R.id.dalmeria_webview_back);
        View closeView = this.activity.findViewById(R.id.dalmeria_webview_close);
        if (backView != null) {
            backView.setOnClickListener(this);
        }
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
        // If the EThrough constructor throws, webView stays null, no clients or listeners are
        // attached, and loadPage later does nothing.
        EThrough createdWebView = null;
        try {
            createdWebView = new EThrough(this.activity);
        } catch (Exception e) {
            // leave the web view unset when it cannot be created
        }
        this.webView = createdWebView;
        if (this.webView != null) {
            this.webView.setWebViewClient(new LandingWebViewClient(this));
            this.webView.setWebChromeClient(new CustomWebChromeClient());
            // The web view fills its container, with MATCH_PARENT in both directions.
            CutoutLayoutUtils.attachView(this.webView, (ViewGroup) this.activity.findViewById(R.id.dalmeria_webview_container), new ViewGroup.LayoutParams(-1, -1), -1);
            this.webView.setOnTouchListener(new WebViewTouchListener(this));
        }
    }

    public class CustomWebChromeClient extends BaseWebChromeClient {
        @Override
        public final void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (WebViewActivityImpl.this.progressBar != null) {
                WebViewActivityImpl.this.progressBar.setProgress(progress);
            }
        }

        @Override
        public final void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (WebViewActivityImpl.this.titleView != null) {
                WebViewActivityImpl.this.titleView.setText(title);
            }
        }

        @Override
        public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // One FileChooser serves both file-chooser entry points and gets its results through
            // onActivityResult.
            if (WebViewActivityImpl.this.fileChooser == null) {
                WebViewActivityImpl.this.fileChooser = new FileChooser(WebViewActivityImpl.this.activity);
            }
            WebViewActivityImpl.this.fileChooser.showFileChooser(valueCallback, fileChooserParams);
            // Returning true tells WebView that the app will invoke the callback, here through
            // FileChooser.
            return true;
        }

        @Override
        @Keep
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (WebViewActivityImpl.this.fileChooser == null) {
                WebViewActivityImpl.this.fileChooser = new FileChooser(WebViewActivityImpl.this.activity);
            }
            WebViewActivityImpl.this.fileChooser.openFileChooser(valueCallback, acceptType, capture);
        }
    }

    public void loadPage() {
        if (this.webView != null) {
            // The stored url is loaded as it is; with no web view nothing loads and the activity
            // stays open.
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the web view and setting it to null makes later lifecycle and click handling
        // skip it.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onPause() {
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public final void onClick(View view) {
        // Buttons are told apart by their String tags, compared with resource strings, and views
        // without a String tag are ignored.
        Object tag = view.getTag();
        if (tag instanceof String) {
            if (tag.equals(ResourceUtils.getString(this.activity, R.string.dalmeria_ad_tag_close, new Object[0]))) {
                exitWithCode(3);
            } else if (tag.equals(ResourceUtils.getString(this.activity, R.string.dalmeria_ad_tag_back, new Object[0]))) {

                // The back button goes back in history, or exits with code 2 when there is none,
                // unlike the back key's code 1; the close button always exits with 3.
                if (this.webView == null || !this.webView.canGoBack()) {
                    exitWithCode(2);
                } else {
                    this.webView.goBack();
                }
            }
        }
    }
}
