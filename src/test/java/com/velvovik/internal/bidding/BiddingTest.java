package com.velvovik.internal.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velvovik.internal.content.screen.InterstitialAd2;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.sdk.nativead.CASNativeLoader;
import com.ysocorp.ysonetwork.webview.YNWebViewActivity;

import io.display.ortb.BidServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import unnamed.AdError2;
import unnamed.MultiPurposeHolder;

/**
 * The app's settings (res/raw/cas_settings.json) name a YSO (interstitial) and a Moloco (native)
 * bid unit whose bid server is the stand-in on loopback port 8530; the other units are waterfall
 * networks that fill interstitials a moment later, at their weight (8 for the first), and Moloco's
 * own waterfall unit that loads only from a bid.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private static final int[] WATERFALL = {27, 28, 26, 0, 5, 14};

    static final class TestAd extends MediationAdBase implements AdShowListener2 {
        @Override
        public boolean isExpired() {
            return false;
        }

        @Override
        public void destroy() {
        }

        @Override
        public void showScreen(AdCallback callback) {
            callback.onAdShown(this);
        }
    }

    static final class TestNetwork extends MediationAdapter {
        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String getSDKVersion() {
            return "1";
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public void initAds(InitContext request) {
            request.onInitSuccess();
        }

        @Override
        public AdLoadListener2 loadAd(InterstitialCallback request) {
            return (LoaderWork) loader -> new Handler(Looper.getMainLooper())
                    .postDelayed(() -> loader.onAdLoaded(new TestAd(), null), 300);
        }
    }

    private final List<String> events = new CopyOnWriteArrayList<>();
    private BidServer server;

    @After
    public void tearDown() {
        for (int id : WATERFALL) {
            MediationNetwork.find(id).adapter = null;
        }
        if (server != null) server.stop();
        // the next test's show is not taken for a second screen ad
        ScreenAd.displayedAd = null;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The game loads an interstitial for its CAS id with the bid server paying price. */
    private InterstitialAd2 load(double price, boolean hidePrice) throws Exception {
        start(price, hidePrice);
        return loadInterstitial();
    }

    private InterstitialAd2 loadInterstitial() throws Exception {
        InterstitialAd2 ad = new InterstitialAd2(RuntimeEnvironment.getApplication(), "demo");
        ((ScreenAdContent) ad.adRequest).unityAd = new MultiPurposeHolder(1, 0,
                (com.velvovik.plugin.unity.CASCallback) (action, adType, code, message, impression) ->
                        events.add(action + "/" + adType + "/" + code + "/" + message));
        ad.loadAdWithDelay(0);
        await(() -> !events.isEmpty());
        return ad;
    }

    /** The bid server pays price; the app starts with the test networks in its waterfall. */
    private void start(double price, boolean hidePrice) throws Exception {
        server = new BidServer(8530, price, hidePrice);
        TestNetwork network = new TestNetwork();
        for (int id : WATERFALL) {
            MediationNetwork.find(id).adapter = network;
        }
        Application app = RuntimeEnvironment.getApplication();
        Logger2.instance.initialize(app);
        AdsRegistry.getOrCreate("demo").getConfig$com_velvovik_sdk_android_release().restartInit();
    }

    /** The shown ad is the network's screen when the bid won. */
    private void showYso(InterstitialAd2 ad) throws Exception {
        events.clear();
        ad.show(Robolectric.buildActivity(Activity.class).setup().get(), false);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YNWebViewActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<YNWebViewActivity> screen = Robolectric.buildActivity(YNWebViewActivity.class, started).setup();
        await(() -> !events.isEmpty());
        assertEquals("3/1/0/null", events.get(0));
        screen.pause().stop().destroy();
    }

    @Test
    public void bidFromTheBidServerWinsOverTheWaterfallAndShows() throws Exception {
        InterstitialAd2 ad = load(10.0, false);
        assertEquals(List.of("1/1/0/null"), events);
        // the bid request carried the network's signals to the bid server the settings name
        assertEquals(1, server.requests.size());
        JSONObject request = new JSONObject(server.requests.get(0));
        assertTrue(request.getJSONObject("user").getString("buyeruid").startsWith("yso:"));
        // the win notice carries the clearing price: the waterfall's 8 that the bid beat
        await(() -> !server.notices.isEmpty());
        assertEquals(List.of("/win?price=8.0"), server.notices);
        showYso(ad);
    }

    @Test
    public void bidWithoutPriceTakesThePredefinedPrice() throws Exception {
        // the settings' predefined price (12) beats the waterfall's 8
        InterstitialAd2 ad = load(10.0, true);
        assertEquals(List.of("1/1/0/null"), events);
        await(() -> !server.notices.isEmpty());
        assertEquals(List.of("/win?price=8.0"), server.notices);
        showYso(ad);
    }

    @Test
    public void bidBelowTheWaterfallIsKeptThenSendsItsLossNoticeOnceExpired() throws Exception {
        load(2.0, false);
        // the waterfall's 8 wins over the bid of 2; the fresh bid is kept for the next load
        assertEquals(List.of("1/1/0/null"), events);
        assertEquals(1, server.requests.size());
        assertEquals(List.of(), server.notices);

        // the next load finds the kept bid expired: it sends its loss notice with the reason (102)
        MediationRequest request = ((MainAdAdapter) AdsRegistry.find("demo")).requests[1];
        request.bidding.bidders[0].expiresAt = System.currentTimeMillis() - 1;
        events.clear();
        loadInterstitial();
        assertEquals(List.of("1/1/0/null"), events);
        await(() -> !server.notices.isEmpty());
        assertEquals(List.of("/loss?reason=102&price=0.0"), server.notices);
    }

    @Test
    public void molocoLoadsItsNativeAdFromItsBid() throws Exception {
        start(10.0, false);
        MediationNativeAd[] loaded = new MediationNativeAd[1];
        new CASNativeLoader(RuntimeEnvironment.getApplication(), "demo", new CASNativeLoader.Callback() {
            public void onNativeAdLoaded(MediationNativeAd ad) {
                loaded[0] = ad;
            }

            public void onNativeAdFailedToLoad(AdError2 error) {
                events.add(error.toString());
            }
        }).load();
        await(() -> loaded[0] != null || !events.isEmpty());
        // the bid asked with Moloco's bid token won, and Moloco loaded the ad from its markup
        assertEquals("Moloco native moloco_native", loaded[0].getHeadline());
        JSONObject request = new JSONObject(server.requests.get(0));
        assertTrue(request.getJSONObject("user").getString("buyeruid").startsWith("moloco:"));
    }
}
