package com.velvovik.internal.content.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdError2;
import unnamed.MultiPurposeHolder;

/** An interstitial loads through the Main adapter's waterfall from the app's settings, and shows. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialLoadTest {
    /** The networks of the settings' units (res/raw/cas_settings.json). */
    private static final int[] NETWORKS = {27, 28, 24, 26, 29, 0, 5, 14};

    static final class TestAd extends MediationAdBase implements AdShowListener2 {
        @Override
        public boolean isExpired() {
            return false;
        }

        @Override
        public void destroy() {
        }

        /** Shows at once: the network reports the ad shown. */
        @Override
        public void showScreen(AdCallback callback) {
            callback.onAdShown(this);
        }
    }

    /** A network that fills every interstitial request, or answers each with its error. */
    static final class TestNetwork extends MediationAdapter {
        final AdError2 error;
        final List<String> requests = new CopyOnWriteArrayList<>();

        TestNetwork(AdError2 error) {
            this.error = error;
        }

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

        /** The settings' bid unit gets no bid from it. */
        @Override
        public AdLoadListener2 fetchAdBid(com.velvovik.mediation.core.AdRequest2 request) {
            ((com.velvovik.internal.content.nativead.BaseAdLoader) request).reportError(AdError2.NO_FILL);
            return null;
        }

        @Override
        public AdLoadListener2 loadAd(InterstitialCallback request) {
            return (LoaderWork) loader -> {
                requests.add(loader.unitId);
                if (error == null) {
                    loader.onAdLoaded(new TestAd(), null);
                } else {
                    loader.reportError(error);
                }
            };
        }
    }

    private final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        for (int id : NETWORKS) {
            MediationNetwork.find(id).adapter = null;
        }
    }

    private TestNetwork install(AdError2 error) {
        TestNetwork network = new TestNetwork(error);
        for (int id : NETWORKS) {
            MediationNetwork.find(id).adapter = network;
        }
        return network;
    }

    /** Loads an interstitial for the game (ad type 1) and waits for its first event. */
    private InterstitialAd2 load() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Logger2.instance.initialize(app);
        // The game initializes the mediation for its CAS id first (the Main adapter reads the
        // app's settings).
        AdsRegistry.getOrCreate("demo").getConfig$com_velvovik_sdk_android_release().restartInit();
        InterstitialAd2 ad = new InterstitialAd2(app, "demo");
        ((ScreenAdContent) ad.adRequest).unityAd = new MultiPurposeHolder(1, 0,
                (com.velvovik.plugin.unity.CASCallback) (action, adType, code, message, impression) ->
                        events.add(action + "/" + adType + "/" + code + "/" + message));
        ad.loadAdWithDelay(0);
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ad;
    }

    @Test
    public void interstitialLoadsFromTheFirstUnitOfTheWaterfallAndShows() throws Exception {
        TestNetwork network = install(null);
        InterstitialAd2 ad = load();
        assertEquals(List.of("1/1/0/null"), events);
        assertTrue(ad.isLoaded());
        assertEquals(1, network.requests.size());
        // The ad reports no price of its own: it is worth the CPM of its unit (the first in the
        // interstitial row of the settings' weights, after the bid unit got no bid).
        assertEquals(8.0, ad.adInstance.getCostPerMille(), 0.0);

        events.clear();
        ad.show(Robolectric.buildActivity(Activity.class).setup().get(), false);
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            // The shown report is posted with a delay of 100 ms.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The game hears the ad shown (3), with its impression.
        assertEquals(List.of("3/1/0/null"), events);
    }

    @Test
    public void noFillOfEveryUnitReachesTheGameWithItsCode() throws Exception {
        TestNetwork network = install(AdError2.NO_FILL);
        load();
        assertEquals(List.of("2/1/1/No Fill"), events);
        assertEquals(NETWORKS.length, network.requests.size());
    }
}
