package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.adapters.applovin.core.MaxBridge;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.AdsRegistry;
import com.velvovik.internal.main.MediationManager;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.sdk.base.CASExecutors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The mediation as a custom network inside AppLovin MAX: MAX makes MaxBridge by its name and gets
 * the banner view and the native ad that the mediation's own waterfall loads, and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxBridgeTest {
    /** CASBridgeTest's network of the waterfall, which serves a native ad too. */
    static final class InnerNetwork extends CASBridgeTest.InnerNetwork {
        public AdLoadListener2 loadAd(BaseAdLoader request) {
            MediationNativeAd ad = new MediationNativeAd() {
            };
            ad.setHeadline("Mediation native");
            return (LoaderWork) loader -> loader.onAdLoaded(ad, null);
        }
    }

    @After
    public void tearDown() {
        MediationNetwork.find(CASBridgeTest.INNER).adapter = null;
    }

    /** Runs the mediation's and the main threads until MAX heard its count of events. */
    static void await(MediationServiceImpl max, int count) throws InterruptedException {
        for (int i = 0; i < 300 && max.events.size() < count; i++) {
            shadowOf(CASExecutors.backgroundHandler.getLooper()).idle();
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void maxShowsTheMediationsBannerAndNativeAd() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        AdsRegistry.getOrCreate("max.bridge").manager = new MediationManager("max.bridge", new JSONObject("{\"units\": [{\"id\": "
                + CASBridgeTest.INNER + ", \"net\": \"Inner\", \"label\": \"Inner\", \"settings\": \"{\\\"id\\\": \\\"inner\\\"}\"}],"
                + " \"weights\": [[1], [1], [1], [1], [1], [1], [1]]}"));
        MediationNetwork.find(CASBridgeTest.INNER).adapter = new InnerNetwork();
        MediationServiceImpl max = new MediationServiceImpl(AppLovinSdk.getInstance(kit.activity));
        MaxAdapterParametersImpl parameters = new MaxAdapterParametersImpl();
        parameters.serverParameters.putString("app_id", "max.bridge");

        MaxAdapter bridge = max.createAdapter(MaxBridge.class.getName());
        max.initialize(bridge, parameters, kit.activity);
        await(max, 2);
        // MAX puts the mediation's banner view on screen and hears of its click.
        max.loadAdView(bridge, parameters, MaxAdFormat.BANNER, kit.activity);
        await(max, 3);
        assertTrue(AdapterTestKit.click(kit.activity.getWindow().getDecorView(), "Mediation banner"));
        // MAX shows the mediation's native ad over its own assets.
        max.loadNative(bridge, parameters, kit.activity);
        await(max, 5);
        assertEquals(List.of("init INITIALIZED_SUCCESS null", "adview loaded Bundle[{ad_width=320, ad_height=50}]",
                "adview clicked", "native loaded \"Mediation native\" Bundle[{}]"), max.events.subList(1, 5));
    }
}
