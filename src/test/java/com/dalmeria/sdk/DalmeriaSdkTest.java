package com.dalmeria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalmeria.server.AdServer;
import com.dalmeria.sdk.host.HostContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The Dalmeria SDK as an app uses it, against the ad server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DalmeriaSdkTest {

    private AdServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String url = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString(HostContext.SERVER_URL_KEY);
        server = new AdServer(Uri.parse(url).getPort(), "banner_main");
        DalmeriaSDK.stateRef.set(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void initSdk(Context context, String appId) throws InterruptedException {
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
    }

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
        Map<Integer, Object> request = AdServer.decode(Base64.decode(token.token, Base64.NO_WRAP));
        assertEquals("app-42", request.get(AdServer.APP_ID));
        assertEquals((long) (Consent.GDPR.flag() | Consent.COPPA.flag()), request.get(AdServer.FLAGS));
    }

    private BSXAdView loadBanner(Activity activity, String placementId) throws InterruptedException {
        BSXAdView adView = new BSXAdView(activity, placementId);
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
        await(() -> events.size() > 1);
        return adView;
    }

    @Test
    public void bannerLoadsFromTheServerAndShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk(activity, "app-42");
        BSXAdView adView = loadBanner(activity, "banner_main");
        await(() -> events.size() > 2);

        assertEquals(List.of("initialized", "loaded", "displayed"), events);
        assertEquals(320, adView.getAdSize().getWidth());
        assertEquals(50, adView.getAdSize().getHeight());
        assertEquals("banner_main-320x50", adView.getCreativeId());
        assertTrue(adView.getPrice() > 0);
        assertFalse(adView.isExpired());
        WebView webView = (WebView) adView.getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("banner_main-320x50"));

        adView.notifyAdWin(null, 1.25);
        adView.notifyAdLoss(null, 2.0, 102);
        await(() -> !server.notices.isEmpty());
        Thread.sleep(100);
        assertEquals(List.of("/win?crid=banner_main-320x50&price=1.25"), server.notices);
    }

    @Test
    public void noFillReportsTheSdkError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initSdk(activity, "app-42");
        BSXAdView adView = loadBanner(activity, "banner_unsold");

        assertEquals(List.of("initialized", "load error " + AdError.NO_FILL.code), events);
        assertNull(adView.getCreativeId());
        assertEquals(0, adView.getChildCount());
    }
}
