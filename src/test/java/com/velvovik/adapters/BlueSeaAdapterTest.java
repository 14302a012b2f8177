/*
 * Runs the BlueSea adapter end to end against a local AdServer that the Dalmeria SDK reaches over
 * HTTP, with the mediation's services started in start() and reset in stop(). All tests share the
 * events list: the loads callback records load outcomes and the shows callback records show
 * callbacks under short names, so assertions compare ordered event lists. The load helper sets
 * source 28, the placement and the loads callback, then polls through await until any event
 * arrives; show builds on it and launches the SDK's AdActivity from the Intent the app Activity
 * started. The tests cover init with consent, bid token collection, a banner, interstitial and
 * rewarded screens, a client-side bid win and a no-fill.
 */
package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dalmeria.sdk.AdActivity;
import com.dalmeria.sdk.Consent;
import com.dalmeria.sdk.DalmeriaSDK;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.server.AdServer;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.bidding.BiddingBannerAd;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.NativeAdView2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import unnamed.AdError2;

/** The BlueSea network as the mediation drives it: its adapter from the registry, the Dalmeria SDK, the ad server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlueSeaAdapterTest {

    /**
     * Created anew in start() for each test, so its recorded win notices begin empty.
     */
    private AdServer server;
    private Activity activity;
    private BlueSeaAdapter adapter;
    /**
     * A thread-safe list, because await reads it while the work it waits on may finish off the
     * test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * The last ad passed to onBackfillLoaded; each load overwrites it, which the bid test relies
     * on when the won ad replaces the bid.
     */
    private AdRevenueTarget loaded;

    /** The mediation's side of a load: what the waterfall hears from the loader. */
    private final LoaderCallback loads = new LoaderCallback() {
        // Empty: there is no waterfall here to track the current loader.
        public void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 work) {
        }

        public void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad) {
            loaded = ad;
            events.add("loaded");
        }

        // Only the code is recorded, so the no-fill test can compare it with AdError2.NO_FILL's
        // code.
        public void handleLoadError(AdRequestSource loader, AdError2 error) {
            events.add("load error " + error.code);
        }

        public String getLogTag() {
            return "test";
        }
    };

    /** The mediation's side of a shown ad. */
    private final AdCallback shows = new AdCallback() {
        public void onAdEvent(AdRevenueTarget ad) {
            events.add("impression");
        }

        public void onAdClick(AdRevenueTarget ad) {
            events.add("clicked");
        }

        public void onAdShown(AdRevenueTarget ad) {
            events.add("shown");
        }

        // Records nothing, so "shown" in the expected lists comes only from onAdShown.
        public void notifyAdShown(AdRevenueTarget ad) {
        }

        // Recorded as "reward": the rewarded test expects it after the video completes, and the
        // interstitial's list has none.
        public void onAdClosed(AdRevenueTarget ad) {
            events.add("reward");
        }

        public void onAdDismissed(AdRevenueTarget ad) {
            events.add("closed");
        }

        public void onAdShowError(AdError2 error, AdRevenueTarget ad) {
            events.add("show error " + error.code);
        }

        public void onAdExpired(AdRevenueTarget ad) {
        }

        // The SDK starts its screen from this Activity; show() reads the next started Activity
        // from its shadow.
        public Activity getActivity(AdRevenueTarget ad) {
            return activity;
        }

        public ContextService getContextService() {
            return Logger2.contextService;
        }

        public int getFormat() {
            return 0;
        }

        public String getPlacement() {
            return null;
        }

        public String getAdUnitId() {
            return null;
        }

        public String getLogTag() {
            return "test";
        }
    };

    @Before
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the app's manifest points the SDK at the server, here on a free port
        server = new AdServer(0, "banner_main");
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString(HostContext.SERVER_URL_KEY, "http://127.0.0.1:" + server.server.getAddress().getPort());
        // HTTPS connections made after this use the server's TLS context for their sockets.
        HttpsURLConnection.setDefaultSSLSocketFactory(AdServer.tls().getSocketFactory());
        // Clears the SDK's static state so each test initializes it afresh instead of reusing a
        // previous test's.
        DalmeriaSDK.stateRef.set(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app starts the mediation's services
        Logger2.appContext = null;
        Logger2.contextService.application = null;
        Logger2.instance.initialize(activity);
        // initializesWithConsentAndCollectsTheBidToken expects these values to reach the SDK's
        // preferences as GDPR true, CCPA false and COPPA true.
        Logger2.consentInfo.gdprPrivacy = 1;
        Logger2.consentInfo.ccpaPrivacy = 1;
        Logger2.consentInfo.coppa = 2;

        // The adapter comes from the registry by network id 28, the same id the load helper sets
        // as source.
        adapter = (BlueSeaAdapter) MediationNetwork.find(28).resolveAdapter(true);
        AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
        // Set before init; the bid token test decodes this value back out of the token.
        config.appId = "app-42";
        config.startAdapterInit();
        // Init counts as done only once the wrapper's state is 2 and the SDK's ad config has a
        // session; loads in the tests depend on both.
        await(() -> config.initState == 2);
        await(() -> DalmeriaSDK.stateRef.get().settings.configProvider.adConfig().hasSession());
    }

    @After
    public void stop() {
        // Releases the server's port; the consent fields return to 0 so the next start() begins
        // from the same state.
        server.stop();
        // the services start again for the next app
        Logger2.appContext = null;
        Logger2.contextService.application = null;
        Logger2.consentInfo.gdprPrivacy = 0;
        Logger2.consentInfo.ccpaPrivacy = 0;
        Logger2.consentInfo.coppa = 0;
    }

    /**
     * Polls up to 500 times, idling the main looper so posted callbacks run and then sleeping 10
     * ms, about 5 s in all; the final assertTrue fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends BaseAdLoader> T load(T loader, String placement) throws InterruptedException {
        // Source, unit and callback must all be set before loadAd, because the load reports its
        // outcome to loads.
        loader.setSourceId(28);
        loader.unitId = placement;
        loader.setCallback(loads);
        loader.loadAd();
        // Returns after the first event of any kind, so callers assert on events to tell a load
        // from a load error.
        await(() -> !events.isEmpty());
        return loader;
    }

    @Test
    public void initializesWithConsentAndCollectsTheBidToken() throws Exception {
        assertTrue(adapter.isInitialized());
        // Looking up by the name "BlueSea" must return the same instance as id 28, so both reach
        // one registry entry.
        assertSame(adapter, MediationNetwork.find("BlueSea").getAdapter(false));
        // GDPR consent given, CCPA opt-out and no child-directed app reach the SDK
        Map<String, ?> consent = HostContext.prefs(activity).getAll();
        assertEquals(true, consent.get(Consent.GDPR.name()));
        assertEquals(false, consent.get(Consent.CCPA.name()));
        assertEquals(true, consent.get(Consent.COPPA.name()));

        // A one-slot array lets the anonymous request hand the token out of its callback.
        String[] collected = new String[1];
        BannerAdSettings loader = new BannerAdSettings(2, "cas-id");
        loader.setSourceId(28);
        // The request's buildRequestJson returns an empty string, and onSignalsSuccess only
        // captures the token, so no bid is sent.
        BaseBidRequest bid = new BaseBidRequest(new AdUnitConfig(new JSONObject("{\"id\":28}")), loader, "") {
            public String buildRequestJson() {
                return "";
            }

            @Override
            public void onSignalsSuccess(String token) {
                collected[0] = token;
            }
        };
        loader.setBidCallback(bid);
        // loadWithBid asks the loader for signals through the bid callback set just above.
        loader.loadWithBid();
        await(() -> collected[0] != null);
        // The token is Base64 without line wraps; AdServer.decode turns its bytes into a field map
        // whose APP_ID must be the appId set in start().
        Map<Integer, Object> request = AdServer.decode(Base64.decode(collected[0], Base64.NO_WRAP));
        assertEquals("app-42", AdServer.string(request, AdServer.APP_ID));
    }

    @Test
    public void bannerLoadsFromTheServerAndShows() throws Exception {
        BannerAdSettings loader = load(new BannerAdSettings(2, "cas-id"), "banner_main");
        assertEquals(List.of("loaded"), events);
        // The expected creative id is the placement followed by the banner size, 320x50.
        assertEquals("banner_main-320x50", loaded.getCreativeId());
        assertEquals("BlueSea", loaded.getSourceName());

        loaded.setListener(shows);
        View view = ((NativeAdView2) loaded).createView(loader, shows);
        activity.setContentView(view);
        // The impression arrives only after the view is attached to the Activity, so the test
        // waits for a second event.
        await(() -> events.size() > 1);
        assertEquals(List.of("loaded", "impression"), events);
    }

    private ActivityController<AdActivity> show(int format) throws InterruptedException {
        load(new ScreenAdContent(format, "cas-id"), "banner_main");
        assertEquals(List.of("loaded"), events);
        loaded.setListener(shows);
        ((AdShowListener2) loaded).showScreen(shows);
        // showScreen only starts an Intent from the app Activity; Robolectric does not launch it,
        // so the test builds AdActivity from that Intent itself.
        return Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    @Test
    public void interstitialAndRewardedVideoShow() throws Exception {
        ActivityController<AdActivity> screen = show(5);
        assertEquals(List.of("loaded", "shown", "impression"), events);
        // Ten seconds of main-looper time pass before the close click, and only "closed" is added
        // afterwards, so no reward is reported for the interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        screen.get().findViewById(R.id.dalmeria_inter_ad_btn_close).performClick();
        screen.destroy();
        assertEquals(List.of("loaded", "shown", "impression", "closed"), events);

        events.clear();
        screen = show(6);
        AdActivity adActivity = screen.get();
        // The video player is the first child of the SDK's ad view; its shadow supplies the
        // completion listener that the test fires by hand.
        VideoView video = (VideoView) ((FrameLayout) adActivity.findViewById(R.id.dalmeria_inter_ad_view)).getChildAt(0);
        // 40 s pass, then completion, then 6 s before the close; "reward" must come between the
        // impression and "closed".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        adActivity.findViewById(R.id.dalmeria_inter_ad_btn_close).performClick();
        screen.destroy();
        assertEquals(List.of("loaded", "shown", "impression", "reward", "closed"), events);
    }

    @Test
    public void clientSideBidWinsAndLoadsItsAd() throws Exception {
        // the bidding unit's loader fetches the bid, as it does for a network that bids on the client
        BiddingBannerAd loader = load(new BiddingBannerAd(5, "cas-id"), "banner_main");
        // The bidding loader's loaded target is the bid itself, and it must carry a positive
        // price.
        BiddingAd bid = (BiddingAd) loaded;
        assertTrue(bid.getCostPerMille() > 0);

        // the auction's winner loads its content through the unit's loader
        loader.setCallback(loads);
        // Clearing price 1.25; the server must then receive a win notice whose query carries the
        // creative id and this price.
        bid.notifyWin(loader, 1.25, 5);
        assertEquals(List.of("loaded", "loaded"), events);
        assertTrue(loaded instanceof AdShowListener2);
        // The notice reaches the server after the load event, so the test waits for it before
        // matching.
        await(() -> !server.notices.isEmpty());
        assertTrue(server.notices.get(0), server.notices.get(0).matches("/win\\?crid=banner_main-.*&price=1.25"));
    }

    @Test
    public void noFillReportsTheAdaptersError() throws Exception {
        // "banner_unsold" is not the placement given to the AdServer in start(), and the load must
        // report NO_FILL's code.
        load(new ScreenAdContent(5, "cas-id"), "banner_unsold");
        assertEquals(List.of("load error " + AdError2.NO_FILL.code), events);
    }
}
