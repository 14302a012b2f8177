/*
 * Tests the YSO Network adapter, which the second test shows loads only from a bid response.
 * loadFromBid collects signals, checks they read yso: followed by the app's package name, and
 * passes markup built from them. startedAdapter advances the looper one second after init because
 * the adapter polls the SDK's init state. Full-screen ads are closed by getting the started
 * YNWebViewActivity through kit.startedScreen and destroying it. Whether a rewarded screen stays
 * open for YNWebViewActivity.COMPLETE_MS decides between a completed close and a show error.
 */
package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;
import com.ysocorp.ysonetwork.webview.YNWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YsoNetworkAdapterTest {

    private static AdapterTestKit.Result loadFromBid(AdapterTestKit kit, MediationAdapter adapter, BaseAdLoader loader, String unitId) throws InterruptedException {
        String signals = kit.collectSignals(adapter, loader, unitId);
        // For a package com.example.app, the expected signals are yso:com.example.app.
        assertEquals("yso:" + kit.activity.getPackageName(), signals);
        // The markup is the signals wrapped in text, giving <ad for yso:com.example.app> for that
        // package.
        AdapterTestKit.Result result = kit.load(adapter, loader, unitId, "<ad for " + signals + ">");
        assertNull(String.valueOf(result.error), result.error);
        return result;
    }

    private static MediationAdapter startedAdapter(AdapterTestKit kit) throws Exception {
        MediationAdapter adapter = kit.init(29);
        // The adapter polls the SDK's init state until it is done.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return adapter;
    }

    @Test
    public void initializesThenLoadsEachFormatFromABidAndShowsIt() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = startedAdapter(kit);
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);

        // The banner counts as loaded once the SDK displayed it.
        AdapterTestKit.Result banner = loadFromBid(kit, adapter, new BannerAdSettings(2, "t"), "banner_1");
        View view = ((NativeAdView2) banner.ad).createView(new BannerAdSettings(2, "t"), kit.callback);
        kit.activity.setContentView(view);
        // The one-second advance lets the display happen before the click, so onAdEvent precedes
        // onAdClick.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        kit.events.clear();
        AdapterTestKit.Result interstitial = loadFromBid(kit, adapter, new ScreenAdContent(5, "t"), "inter_1");
        ((AdShowListener2) interstitial.ad).showScreen(kit.callback);
        // Destroying the screen without advancing the clock still gives the interstitial
        // onAdClosed before onAdDismissed.
        kit.startedScreen(YNWebViewActivity.class).pause().stop().destroy();
        assertEquals(Arrays.asList("onAdShown", "onAdClosed", "onAdDismissed"), kit.events);

        // A rewarded ad closed before its end is not completed: no reward, a show failure.
        kit.events.clear();
        AdapterTestKit.Result rewarded = loadFromBid(kit, adapter, new ScreenAdContent(6, "t"), "reward_1");
        ((AdShowListener2) rewarded.ad).showScreen(kit.callback);
        kit.startedScreen(YNWebViewActivity.class).pause().stop().destroy();
        // The early close gives onAdShowError with code 0 and no dismissal.
        assertEquals(Arrays.asList("onAdShown", "onAdShowError 0"), kit.events);

        kit.events.clear();
        // A second unit id, reward_2, gives a fresh bid and ad for the completed run.
        rewarded = loadFromBid(kit, adapter, new ScreenAdContent(6, "t"), "reward_2");
        ((AdShowListener2) rewarded.ad).showScreen(kit.callback);
        ActivityController<?> screen = kit.startedScreen(YNWebViewActivity.class);
        // The clock moves on by COMPLETE_MS while the screen is open, so the destroy below ends a
        // completed show.
        ShadowLooper.idleMainLooper(YNWebViewActivity.COMPLETE_MS, TimeUnit.MILLISECONDS);
        screen.pause().stop().destroy();
        assertEquals(Arrays.asList("onAdShown", "onAdClosed", "onAdDismissed"), kit.events);
    }

    @Test
    public void loadWithoutABidFails() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        AdapterTestKit.Result result = kit.load(startedAdapter(kit), new ScreenAdContent(5, "t"), "inter_1", null);
        assertNull(result.ad);
        // A missing bid is reported here with code 0, where the Moloco adapter uses 10 for the
        // same case.
        assertEquals(0, result.error.code);
        assertEquals("Supported requests with Bid response only", result.error.getMessage());
    }
}
