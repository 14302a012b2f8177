/*
 * Exercises the SDK end to end under Robolectric against a local AdServer started for each test on
 * a free port. The tests cover init and the bid token, banner load, display, click and win/loss
 * notices, interstitial and rewarded ads with their AdActivity screens, the feedback sheet, resent
 * events and notices, and a VAST payload without media. Listener callbacks are recorded as strings
 * in one shared list, and each test compares their order with an expected sequence. await waits
 * for background work by draining the paused main looper between short sleeps, and idledFor moves
 * the looper clock forward so the SDK's delayed retries come due.
 */
package com.dalmeria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.FrameLayout;

import com.dalmeria.server.AdServer;
import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.publish.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import javax.net.ssl.HttpsURLConnection;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The Dalmeria SDK as an app uses it, against the ad server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DalmeriaSdkTest {

    private AdServer server;
    /**
     * Banner and full-screen listeners both append here while the test thread polls its size and
     * entries; a copy-on-write list allows those reads without locking, on whatever thread the
     * callbacks run.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the app's manifest points the SDK at the server, here on a free port
        server = new AdServer(0, "banner_main");
        // The URL uses the port the server actually bound, so this must follow its creation; the
        // retry tests start their new server on that same port so this URL stays valid.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString(HostContext.SERVER_URL_KEY, "http://127.0.0.1:" + server.server.getAddress().getPort());
        // the device trusts the certificate of the server's video host
        HttpsURLConnection.setDefaultSSLSocketFactory(AdServer.tls().getSocketFactory());
        // Clears the SDK's static state so each test starts uninitialized, whatever an earlier
        // test in the same JVM set up.
        DalmeriaSDK.stateRef.set(null);
    }

    @After
    public void stopServer() {
        // Tests that restart the server store the new one in this field, so this stops whichever
        // server is current.
        server.stop();
    }

    /**
     * Polls up to 500 times, running due main-looper tasks and then sleeping 10 ms, so background
     * work gets about five seconds; the final assertTrue fails the test if the condition never
     * held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the given seconds pass on the main thread, where the SDK waits before it tries again. */
    private static boolean idledFor(int seconds) {
        // Advances the paused looper's clock and runs each task that comes due; returning true
        // lets it lead an && inside await, so every poll moves time forward before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return true;
    }

    private void initSdk(Context context, String appId) throws InterruptedException {
        // Counting first makes the wait below end on this call's own callback, success or failure,
        // even when earlier events are already in the list.
        int before = events.size();
        DalmeriaSDK.init(context, appId, new DalmeriaSDK.OnInitListener() {
            @Override
            public void onInitialized() {
                events.add("initialized");
            }

            @Override
            public void onInitFailed(int code, String message) {
                events.add("init failed " + code);
            }
        });
        await(() -> events.size() > before);
        if (DalmeriaSDK.isInitialized()) {
            // from here on the bid requests are signed with the secret the server sent
            await(() -> DalmeriaSDK.stateRef.get().settings.configProvider.adConfig().hasSession());
        }
    }

    /**
     * An empty app id fails init with INVALID_REQUEST and leaves getToken reporting
     * NOT_INITIALIZED; consents are set before the second init, whose token then carries them.
     */
    @Test
    public void initializesWithConsentAndMakesTheBidToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        initSdk(app, "");
        assertEquals("init failed " + AdError.INVALID_REQUEST.code, events.get(0));
        assertFalse(DalmeriaSDK.isInitialized());
        assertEquals(AdError.NOT_INITIALIZED, DalmeriaSDK.getToken().error);

        DalmeriaSDK.setUserConsent(app, Consent.GDPR, true);
        DalmeriaSDK.setUserConsent(app, Consent.CCPA, false);
        DalmeriaSDK.setUserConsent(app, Consent.COPPA, true);
        initSdk(app, "app-42");
        assertEquals("initialized", events.get(1));
        assertTrue(DalmeriaSDK.isInitialized());

        DalmeriaSDK.Token token = DalmeriaSDK.getToken();
        assertNull(token.error);
        // The token is Base64 without line wraps; decoding it with the server's decoder gives a
        // map keyed by integer field ids.
        Map<Integer, Object> request = AdServer.decode(Base64.decode(token.token, Base64.NO_WRAP));
        assertEquals("app-42", AdServer.string(request, AdServer.APP_ID));
        // Only granted consents set bits: GDPR and COPPA are OR-ed together, and CCPA set to false
        // adds nothing. The cast to long matters because the decoded number compares as a boxed
        // Long, which an Integer would never equal.
        assertEquals((long) (Consent.GDPR.flag() | Consent.COPPA.flag()), request.get(AdServer.FLAGS));
    }

    private BSXAdView loadBanner(Activity activity, String placementId) throws InterruptedException {
        BSXAdView adView = new BSXAdView(activity, placementId);
        // Sizes are given in dp and turned into pixels, so at density 2.0 this becomes 640 by 100;
        // the banner test still expects getAdSize to report 320 by 50.
        float density = activity.getResources().getDisplayMetrics().density;
        adView.setLayoutParams(new FrameLayout.LayoutParams(Math.round(320 * density), Math.round(50 * density)));
        adView.setAdViewListener(new BSXAdViewListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdLoadError(AdError error) {
                events.add("load error " + error.getCode());
            }

            @Override
            public void onAdDisplayed() {
                events.add("displayed");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdDisplayFailed(AdError error) {
                events.add("display failed " + error.getCode());
            }
        });
        activity.setContentView(adView);
        adView.loadAd();
        // More than one event means init plus the first load result, loaded or load error;
        // displayed may come later, so callers wait for it themselves.
        await(() -> events.size() > 1);
        return adView;
    }

    @Test
    public void bannerLoadsFromTheServerAndShows() throws Exception {
        // setup runs the activity through create, start and resume so it can host the banner.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk(activity, "app-42");
        BSXAdView adView = loadBanner(activity, "banner_main");
        await(() -> events.size() > 2);

        assertEquals(List.of("initialized", "loaded", "displayed"), events);
        assertEquals(320, adView.getAdSize().getWidth());
        assertEquals(50, adView.getAdSize().getHeight());
        // The creative id joins the placement and the size, and the HTML handed to the web view
        // must contain it.
        assertEquals("banner_main-320x50", adView.getCreativeId());
        assertTrue(adView.getPrice() > 0);
        assertFalse(adView.isExpired());
        WebView webView = (WebView) adView.getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("banner_main-320x50"));

        // Both a win and a loss are reported, but only the win notice with its 1.25 price may
        // reach the server; the 100 ms sleep gives a late loss notice time to arrive, so the
        // exact-list check would catch it.
        adView.notifyAdWin(null, 1.25);
        adView.notifyAdLoss(null, 2.0, 102);
        await(() -> !server.notices.isEmpty());
        Thread.sleep(100);
        assertEquals(List.of("/win?crid=banner_main-320x50&price=1.25"), server.notices);
    }

    /**
     * The server only knows "banner_main", so this placement must yield NO_FILL, with no creative
     * id and no child view added.
     */
    @Test
    public void noFillReportsTheSdkError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk(activity, "app-42");
        BSXAdView adView = loadBanner(activity, "banner_unsold");

        assertEquals(List.of("initialized", "load error " + AdError.NO_FILL.code), events);
        assertNull(adView.getCreativeId());
        assertEquals(0, adView.getChildCount());
    }

    /**
     * Calls the web view's client directly with a hand-built request for the main frame, with a
     * user gesture, no redirect and GET, as a tap on a link in the creative would arrive.
     */
    private static void click(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        });
    }

    /**
     * A tap on a link in the banner reports a click and starts AdActivity with the landing URL;
     * Robolectric only records the started intent, so the test builds that activity from it.
     */
    @Test
    public void bannerClickOpensTheLandingPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk(activity, "app-42");
        BSXAdView adView = loadBanner(activity, "banner_main");
        click((WebView) adView.getChildAt(0), "https://advertiser.example/offer");
        assertTrue(events.contains("clicked"));

        Intent landing = shadowOf(activity).getNextStartedActivity();
        ActivityController<AdActivity> page = Robolectric.buildActivity(AdActivity.class, landing).setup();
        WebView webView = (WebView) ((FrameLayout) page.get().findViewById(R.id.dalmeria_webview_container)).getChildAt(0);
        assertEquals("https://advertiser.example/offer", shadowOf(webView).getLastLoadedUrl());
        // Pausing the screen must reach the web view, and the close button must finish the
        // activity.
        page.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        page.resume();
        page.get().findViewById(R.id.dalmeria_webview_close).performClick();
        assertTrue(page.get().isFinishing());
    }

    /** Loads a rewarded video, or an interstitial, or (with a payload) a rewarded ad a bid server sent. */
    private InterstitialAd loadFullScreen(Activity activity, boolean rewarded, String payload) throws InterruptedException {
        initSdk(activity, "app-42");
        // A one-slot array lets the anonymous callback hand the ad back, since Java inner classes
        // capture only effectively final locals.
        InterstitialAd[] loaded = new InterstitialAd[1];
        MediationInfo mediation = new MediationInfo("CAS", "4.8.3", "1.9.0.0");
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public void onAdLoaded(Ad ad) {
                loaded[0] = (InterstitialAd) ad;
            }

            @Override
            public void onAdLoadError(AdError error) {
                events.add("load error " + error.getCode());
            }
        };
        // A payload selects the rewarded overload that takes the bid server's markup; without one,
        // rewarded chooses rewarded video over interstitial.
        if (payload != null) {
            DalmeriaSDK.loadRewordVideoAd("banner_main", payload, mediation, callback);
        } else if (rewarded) {
            DalmeriaSDK.loadRewordVideoAd("banner_main", mediation, callback);
        } else {
            DalmeriaSDK.loadInterstitialAd("banner_main", mediation, callback);
        }
        // On success the callback adds no event, so the loaded slot is checked too; one event
        // beyond "initialized" means a load error.
        await(() -> loaded[0] != null || events.size() > 1);
        // Returning null on error lets the VAST test assert the failure; the listener is attached
        // only to a loaded ad, before it is shown.
        if (loaded[0] == null) {
            return null;
        }
        loaded[0].setAdListener(new RewardAdListener() {
            public void onAdRewarded() {
                events.add("rewarded");
            }

            public void onAdDisplayed() {
                events.add("displayed");
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdOpened() {
                events.add("opened");
            }

            public void onAdClosed() {
                events.add("closed");
            }

            public void onAdDisplayFailed(AdError error) {
                events.add("display failed " + error.getCode());
            }
        });
        return loaded[0];
    }

    private ActivityController<AdActivity> show(Activity activity, boolean rewarded) throws InterruptedException {
        // show starts AdActivity from the host activity; the recorded intent is then run through
        // setup to create, start and resume that screen.
        loadFullScreen(activity, rewarded, null).show(activity);
        return Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    @Test
    public void rewardedAdShowsAndRewardsWhenWatchedToTheEnd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<AdActivity> screen = show(activity, true);
        AdActivity adActivity = screen.get();
        View close = adActivity.findViewById(R.id.dalmeria_inter_ad_btn_close);
        assertEquals(List.of("initialized", "opened", "displayed"), events);
        VideoView video = (VideoView) ((FrameLayout) adActivity.findViewById(R.id.dalmeria_inter_ad_view)).getChildAt(0);
        assertTrue(shadowOf(video).getVideoPath().contains("dalmeria_media"));
        await(() -> server.notices.stream().anyMatch(notice -> notice.startsWith("/impression?crid=banner_main-")));

        // Ten seconds of play, then thirty seconds paused; a close tap after resume still does not
        // finish the screen, and six more seconds bring the reward as the fourth event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        screen.resume();
        close.performClick();
        assertFalse(adActivity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("rewarded", events.get(3));

        // Ending the video shows an end card whose title carries the creative id and hides close
        // until four more seconds pass; the call-to-action opens the landing URL and counts as the
        // click.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        TextView title = adActivity.findViewById(R.id.dalmeria_inter_ad_title);
        assertTrue(title.getText().toString().startsWith("Dalmeria ad banner_main-"));
        assertEquals(View.INVISIBLE, close.getVisibility());
        adActivity.findViewById(R.id.dalmeria_inter_ad_cta).performClick();
        assertTrue(shadowOf(adActivity).getNextStartedActivity().getStringExtra("url").contains("/landing?crid=banner_main-"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(adActivity.isFinishing());
        screen.destroy();
        assertEquals(List.of("initialized", "opened", "displayed", "rewarded", "clicked", "closed"), events);
    }

    @Test
    public void feedbackSheetReportsAndClosesTheAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdActivity adActivity = show(activity, false).get();
        // The options button opens a feedback sheet as another AdActivity; reporting from it
        // finishes both screens and sends a feedback notice carrying the creative id.
        adActivity.findViewById(R.id.dalmeria_inter_ad_options).performClick();

        AdActivity sheet = Robolectric.buildActivity(AdActivity.class, shadowOf(adActivity).getNextStartedActivity()).setup().get();
        sheet.findViewById(R.id.btn_report).performClick();
        assertTrue(sheet.isFinishing());
        assertTrue(adActivity.isFinishing());
        await(() -> !server.notices.isEmpty());
        assertTrue(server.notices.get(0).startsWith("/feedback?action=report&crid=banner_main-"));
    }

    @Test
    public void undeliveredEventIsSentAgainLater() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = loadFullScreen(activity, false, null);
        // Loading alone sends one event, action 1, naming the unit and the slot the ad was given.
        await(() -> !server.events.isEmpty());
        String slot = ad.key.getSlot();
        assertEquals(List.of("action=1&unit=banner_main&slot=" + slot), server.events);

        int port = server.server.getAddress().getPort();
        // With the server down, showing the ad leaves exactly one event in the SDK's pending
        // queue.
        server.stop();
        ad.show(activity);
        Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        await(() -> DalmeriaSDK.stateRef.get().eventQueue.pending.size() == 1);
        // The new server reuses the old port so the URL in the app metadata still reaches it, and
        // its event list starts empty.
        server = new AdServer(port, "banner_main");
        // Each poll advances the looper 31 seconds so the delayed resend comes due; only the show
        // event, action 3, should arrive.
        await(() -> idledFor(31) && !server.events.isEmpty());
        assertEquals(List.of("action=3&unit=banner_main&slot=" + slot), server.events);
    }

    @Test
    public void failedWinNoticeIsSentAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk(activity, "app-42");
        BSXAdView adView = loadBanner(activity, "banner_main");
        int port = server.server.getAddress().getPort();
        server.stop();
        adView.notifyAdWin(null, 0.5);
        // Waiting for attempts above zero ensures the first send already failed against the
        // stopped server before it comes back.
        await(() -> HostContext.notices.active.stream().anyMatch(request -> request.attempts > 0));
        server = new AdServer(port, "banner_main");
        // Six looper seconds per poll let the delayed retry fire; the single notice carries the
        // price as 0.5.
        await(() -> idledFor(6) && !server.notices.isEmpty());
        assertEquals(List.of("/win?crid=banner_main-320x50&price=0.5"), server.notices);
    }

    @Test
    public void vastWithoutVideoFailsAndCallsItsErrorUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The error URL carries the [ERRORCODE] macro for the SDK to fill in before calling it.
        String errorUrl = "http://127.0.0.1:" + server.server.getAddress().getPort() + "/vast-error?code=[ERRORCODE]";
        // The Linear creative has a duration but no media files, so there is no video to play.
        String vast = "<VAST version=\"3.0\"><Ad><InLine><AdSystem>bidder</AdSystem><Error>" + errorUrl + "</Error>"
                + "<Creatives><Creative><Linear><Duration>00:00:20</Duration></Linear></Creative></Creatives></InLine></Ad></VAST>";
        String payload = new org.json.JSONObject().put("code", 1).put("crid", "bid-1").put("vast", vast).toString();

        // The load fails with VAST_NO_MEDIA and returns no ad, and the error URL is called with
        // the macro replaced by 403.
        assertNull(loadFullScreen(activity, true, payload));
        assertEquals("load error " + AdErrorType.VAST_NO_MEDIA.code, events.get(1));
        await(() -> !server.notices.isEmpty());
        assertEquals(List.of("/vast-error?code=403"), server.notices);
    }
}
