package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MediationManager;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The mediation as a custom-event network inside AdMob: AdMob's request of the Core unit is served
 * by CASBridge with the ad the mediation's own waterfall loads, and AdMob shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CASBridgeTest {
    /** The only network of the mediation's waterfall here: its ad is the one AdMob serves. */
    static final int INNER = 60;

    /** The waterfall's ad: a screen that is shown, counted, clicked and closed; or a banner view. */
    static final class InnerAd extends MediationAdBase implements AdShowListener2, NativeAdView2 {
        InnerAd() {
            setCostPerMille(4.0);
        }

        public void showScreen(AdCallback callback) {
            callback.onAdShown(this);
            callback.onAdEvent(this);
            callback.onAdClick(this);
            callback.onAdDismissed(this);
        }

        public View createView(BannerAdSettings request, AdCallback callback) {
            TextView view = new TextView(Logger2.appContext);
            view.setText("Mediation banner");
            view.setOnClickListener(v -> callback.onAdClick(this));
            return view;
        }
    }

    static class InnerNetwork extends MediationAdapter {
        public String getAdapterVersion() {
            return "1";
        }

        public String getSDKVersion() {
            return "1";
        }

        public boolean isInitialized() {
            return true;
        }

        public void initAds(InitContext request) {
            request.onInitSuccess();
        }

        public AdLoadListener2 loadAd(InterstitialCallback request) {
            return (LoaderWork) loader -> loader.onAdLoaded(new InnerAd(), null);
        }

        public AdLoadListener2 loadAd(BannerSource request) {
            return (LoaderWork) loader -> loader.onAdLoaded(new InnerAd(), null);
        }
    }

    @After
    public void tearDown() {
        MediationNetwork.find(INNER).adapter = null;
    }

    /** A request of AdMob's Core unit, as the mediation sends it. */
    static BaseAdLoader core(BaseAdLoader request) {
        request.adapter = new AdUnitConfig(MediationNetwork.find(0), "Core AdMob", null, 0);
        return request;
    }

    @Test
    public void admobShowsTheMediationsInterstitialAndBannerThroughTheBridge() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter admob = kit.init(0);
        MainAdAdapter cas = AdsRegistry.getOrCreate("bridge");
        cas.manager = new MediationManager("bridge", new JSONObject("{\"units\": [{\"id\": " + INNER
                + ", \"net\": \"Inner\", \"label\": \"Inner\", \"settings\": \"{\\\"id\\\": \\\"inner\\\"}\"}],"
                + " \"weights\": [[1], [1], [1], [1], [1], [1], [1]]}"));
        MediationNetwork.find(INNER).adapter = new InnerNetwork();
        AdsRegistry.lastCasId = "bridge";

        // AdMob serves its interstitial through the bridge; the shown ad is the mediation's, its
        // events reach the app through AdMob, and its revenue is the mediation ad's.
        AdapterTestKit.Result loaded = kit.load(admob, core(new ScreenAdContent(5, "bridge")), "ca-app-pub-1/core", null);
        AdShowListener2 interstitial = (AdShowListener2) loaded.ad;
        assertNotNull(String.valueOf(loaded.error), interstitial);
        interstitial.showScreen(kit.callback);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onAdShown", "onAdEvent", "onAdClick", "onAdDismissed"), kit.events);
        assertEquals(4.0, interstitial.getCostPerMille(), 0.0);

        // A banner: AdMob's view shows the mediation's banner view.
        kit.events.clear();
        BannerAdSettings settings = (BannerAdSettings) core(new BannerAdSettings(2, "bridge"));
        NativeAdView2 banner = (NativeAdView2) kit.load(admob, settings, "ca-app-pub-1/core", null).ad;
        assertNotNull(banner);
        View view = banner.createView(settings, kit.callback);
        kit.activity.setContentView(view);
        assertTrue(AdapterTestKit.click(view, "Mediation banner"));
        assertEquals(List.of("onAdClick"), kit.events);
    }
}
