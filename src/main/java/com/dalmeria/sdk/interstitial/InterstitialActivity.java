/*
 * Runs the full-screen ad's screen for the ad held in the base class's callback. setupContent
 * builds either a web view with the bid's markup or, when the ad has a video, a VideoView playing
 * the cached file, and then starts the close countdown that reports completion. Navigations in the
 * markup and taps on the video open the landing page for a result. When the video ends it is
 * hidden, completion is reported and the end card comes up. Lifecycle calls pause and resume the
 * video and release the views on destroy.
 */
package com.dalmeria.sdk.interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dalmeria.sdk.AdActivity;
import com.dalmeria.sdk.AdError;
import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.beacon.VastErrorTracker;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.overlay.ImageAdView;
import com.dalmeria.sdk.vast.VastCreative;

/**
 * The full-screen ad's screen: its web creative, or its VAST video followed by its end card,
 * with the close countdown from the bid (for a video, its length). A tap on the creative opens
 * its landing page.
 */
public final class InterstitialActivity extends BaseInterstitialActivity {

    /**
     * Request code given with every landing page started from this screen.
     */
    public static final int REQUEST_LANDING = 0x4C44;

    public WebView webView;
    public VideoView videoView;
    public ImageAdView endCard;

    public InterstitialActivity(Activity activity) {
        super(activity);
    }

    @Override
    public void setupContent() {
        // An ad with a video shows it instead of the web markup, and the web path is skipped
        // entirely.
        if (callback.video != null) {
            setupVideo(callback.video);
            return;
        }
        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation the markup starts becomes a landing-page open, and returning
                // true keeps the WebView from loading it itself.
                openLanding(request.getUrl().toString());
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, callback.bid.markup, "text/html", "utf-8", null);
        nativeAdView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The web creative's countdown length comes from the bid, and its end counts as
        // completion.
        countDownButton.startCountdown(callback.bid.closeDelaySeconds, callback::onCompleted);
    }

    public void setupVideo(NativeAdHost video) {
        VastCreative creative = video.vastCreative();
        videoView = new VideoView(activity);
        videoView.setVideoPath(video.mediaFile.getPath());
        // A playback error reports the VAST playback error, tells the listener and closes the
        // screen; returning true marks it handled, so VideoView shows no error dialog of its own.
        videoView.setOnErrorListener((player, what, extra) -> {
            video.errorTracker.report(VastErrorTracker.PLAYBACK);
            callback.onError(new AdError(AdErrorType.MEDIA_LOAD_FAILED.message, AdErrorType.MEDIA_LOAD_FAILED.code, "video error " + what));
            activity.finish();
            return true;
        });
        video.onDismiss = activity::finish;
        // Clicks are wired only when the creative has a click-through: a tap goes through the
        // host's click(), and its onClick is set to open that url.
        if (creative.clickThrough != null) {
            video.onClick = () -> openLanding(creative.clickThrough);
            videoView.setOnClickListener(view -> video.click());
        }
        videoView.setOnCompletionListener(player -> showEndCard(video));
        nativeAdView.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.start();
        // Rounds the duration up to whole seconds by integer division: 15001 gives (15001 + 999) /
        // 1000 = 16, and 15000 gives 15.
        countDownButton.startCountdown((int) ((creative.duration + 999) / 1000), callback::onCompleted);
    }

    /** The video was watched to its end: it counts as completed, and its end card comes up. */
    public void showEndCard(NativeAdHost video) {
        // Completion can also come from the countdown's end; the reward is still given only once.
        callback.onCompleted();
        videoView.setVisibility(View.GONE);
        endCard = ImageAdView.create(video, nativeAdView, countDownButton);
        endCard.attachTo(null);
    }

    public void openLanding(String url) {
        callback.onClicked();
        // The code is recorded before the start, so the result can be matched when the landing
        // page closes.
        setRequestCode(REQUEST_LANDING);
        activity.startActivityForResult(AdActivity.landingIntent(activity, url), REQUEST_LANDING);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only while no end card is up, so coming back after the video has ended
        // does not start it again.
        if (videoView != null && endCard == null) {
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the view that was built gets released; on each path the other one stays null.
        if (webView != null) {
            webView.destroy();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
