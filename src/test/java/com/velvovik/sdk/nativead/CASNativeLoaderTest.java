package com.velvovik.sdk.nativead;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MediationAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdError2;

/** A native ad loads through the Main adapter's waterfall from the app's settings, as the game asks for it. */
@RunWith(RobolectricTestRunner.class)
public class CASNativeLoaderTest {
    /** The networks of the settings' units (res/raw/cas_settings.json). */
    private static final int[] NETWORKS = {27, 28, 24, 26, 29, 0, 5, 14};

    /** A network that answers every native request with its error. */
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

        /** The settings' bid unit gets its error, not a bid, from it. */
        @Override
        public AdLoadListener2 fetchAdBid(com.velvovik.mediation.core.AdRequest2 request) {
            ((BaseAdLoader) request).reportError(error);
            return null;
        }

        @Override
        public AdLoadListener2 loadAd(BaseAdLoader request) {
            return (LoaderWork) loader -> {
                requests.add(loader.unitId);
                loader.reportError(error);
            };
        }
    }

    private final List<String> events = new CopyOnWriteArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private MediationNativeAd loaded;

    @After
    public void tearDown() {
        for (int id : NETWORKS) {
            MediationNetwork.find(id).adapter = null;
        }
    }

    private void load() throws InterruptedException {
        Logger2.instance.initialize(activity);
        AdsRegistry.getOrCreate("demo").getConfig$com_velvovik_sdk_android_release().restartInit();
        new CASNativeLoader(activity, "demo", new CASNativeLoader.Callback() {
            public void onNativeAdLoaded(MediationNativeAd ad) {
                loaded = ad;
                events.add("loaded");
            }

            public void onNativeAdFailedToLoad(AdError2 e) {
                events.add("failed " + e.code + " " + e.getMessage());
            }
        }).load();
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The networks' inits finish, as the SDKs hold their state for the app's life.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aNativeAdLoadsAndShowsInTheTemplateWithItsAssetsAndClick() throws Exception {
        // The networks of the app's settings answer: Solrivia and BlueSea load no native ads,
        // Moloco loads only a won bid, so Maticoo's stand-in fills the request.
        load();
        assertEquals(List.of("loaded"), events);
        assertEquals("Maticoo", loaded.getSourceName());

        NativeAdTemplateView view = new NativeAdTemplateView(activity);
        view.getRenderer$com_velvovik_sdk_android_release().bindAd(view, loaded, 1);
        activity.setContentView(view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loaded.getHeadline(), view.getHeadlineView().getText().toString());
        assertEquals(loaded.getCallToAction(), view.getCallToActionView().getText().toString());
        view.getCallToActionView().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The click reaches the loader, the ad's listener, which tracks it once (flag 8).
        assertEquals(8, ((CASNativeLoader) loaded.getListener()).eventListener.loadFlags & 8);
    }

    @Test
    public void noFillOfEveryUnitReachesTheAppWithItsCode() throws Exception {
        TestNetwork network = new TestNetwork(AdError2.NO_FILL);
        for (int id : NETWORKS) {
            MediationNetwork.find(id).adapter = network;
        }
        load();
        assertEquals(List.of("failed 1 No Fill"), events);
        assertEquals(NETWORKS.length, network.requests.size());
    }
}
