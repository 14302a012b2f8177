package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ironsource.environment.AdScreen;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.velvovik.adapters.ironsource.demand.IronSourceInterstitialAdapter;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** ironSource as the core runs it: demand-only instances and bids of the ironSource ads API, each format loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceAdapterTest {

    @Test
    public void loadsAndShowsDemandOnlyInstancesAndBids() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(14);
        assertTrue(adapter instanceof IronSourceAdapter);
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);

        // A demand-only interstitial instance: opened, clicked, closed.
        AdShowListener2 interstitial = (AdShowListener2) kit.load(adapter, new ScreenAdContent(5, "t"), "instance-1", null).ad;
        interstitial.showScreen(kit.callback);
        clickOnScreen("ironSource interstitial instance-1", 0);
        clickOnScreen("Close", 0);
        assertEquals(List.of("onAdShown", "onAdClick", "onAdDismissed"), kit.events);

        // A demand-only rewarded video rewards only when watched to the end.
        kit.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "instance-2", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertFalse(kit.events.contains("onAdClosed"));
        rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "instance-2", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", AdScreen.VIDEO_MILLIS);
        assertTrue(kit.events.contains("onAdClosed"));

        // A bid's rewarded ad of the ironSource ads API, watched to the end.
        kit.events.clear();
        rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "instance-3", "adm-3").ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", AdScreen.VIDEO_MILLIS);
        assertEquals(List.of("onAdClosed", "onAdDismissed"), kit.events.subList(kit.events.size() - 2, kit.events.size()));

        // Destroying a bid's interstitial destroys the SDK's ad.
        IronSourceInterstitialAdapter bid = (IronSourceInterstitialAdapter) kit.load(adapter, new ScreenAdContent(5, "t"), "instance-4", "adm-4").ad;
        InterstitialAd sdkAd = bid.interstitialAd;
        assertTrue(sdkAd.isReadyToShow());
        bid.destroy();
        assertFalse(sdkAd.isReadyToShow());

        // Banners: a demand-only instance and a bid's, each shown on screen and clicked.
        for (String markup : new String[]{null, "adm-5"}) {
            kit.events.clear();
            BannerAdSettings settings = new BannerAdSettings(2, "t");
            NativeAdView2 banner = (NativeAdView2) kit.load(adapter, settings, "instance-5", markup).ad;
            View view = banner.createView(settings, kit.callback);
            kit.activity.setContentView(view);
            ShadowLooper.idleMainLooper();
            assertTrue(AdapterTestKit.click(view, "ironSource"));
            assertEquals(List.of("onAdShown", "onAdClick"), kit.events);
            banner.destroy();
        }

        // A bid without its markup fails to load.
        AdapterTestKit.Result failed = kit.load(adapter, new ScreenAdContent(5, "t"), "instance-6", "");
        assertNull(failed.ad);
        assertEquals(10, failed.error.code);
    }
}
