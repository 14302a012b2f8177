package com.velvovik.adapters;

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

import java.util.List;

/** ironSource as the core runs it: demand-only instances and bids of the ironSource ads API, each format loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceAdapterTest {

    @Test
    public void loadsAndShowsDemandOnlyInstancesAndBids() throws Exception {
        NetworkTestHost host = new NetworkTestHost();
        MediationAdapter adapter = host.init("IronSource", "app-key");
        assertTrue(adapter instanceof IronSourceAdapter);
        assertTrue(adapter.isInitialized());

        // A demand-only interstitial instance: opened, clicked, closed.
        AdShowListener2 interstitial = (AdShowListener2) host.load(adapter, new ScreenAdContent(5, "demo"), "instance-1", null);
        interstitial.showScreen(host);
        NetworkTestHost.clickOnScreen("ironSource interstitial instance-1");
        host.closeScreenAfter(0);
        assertEquals(List.of("shown", "click", "dismissed"), host.events);

        // A demand-only rewarded video rewards only when watched to the end.
        host.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "instance-2", null);
        rewarded.showScreen(host);
        host.closeScreenAfter(1000);
        assertFalse(host.events.contains("completed"));
        rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "instance-2", null);
        rewarded.showScreen(host);
        host.closeScreenAfter(AdScreen.VIDEO_MILLIS);
        assertTrue(host.events.contains("completed"));

        // A bid's rewarded ad of the ironSource ads API, watched to the end.
        host.events.clear();
        rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "instance-3", "adm-3");
        rewarded.showScreen(host);
        host.closeScreenAfter(AdScreen.VIDEO_MILLIS);
        assertEquals(List.of("completed", "dismissed"), host.events.subList(host.events.size() - 2, host.events.size()));

        // Destroying a bid's interstitial destroys the SDK's ad.
        IronSourceInterstitialAdapter bid = (IronSourceInterstitialAdapter) host.load(adapter, new ScreenAdContent(5, "demo"), "instance-4", "adm-4");
        InterstitialAd sdkAd = bid.interstitialAd;
        assertTrue(sdkAd.isReadyToShow());
        bid.destroy();
        assertFalse(sdkAd.isReadyToShow());

        // Banners: a demand-only instance and a bid's, each shown on screen and clicked.
        for (String markup : new String[]{null, "adm-5"}) {
            host.events.clear();
            BannerAdSettings settings = new BannerAdSettings(2, "demo");
            NativeAdView2 banner = (NativeAdView2) host.load(adapter, settings, "instance-5", markup);
            View view = banner.createView(settings, host);
            host.activity.setContentView(view);
            NetworkTestHost.idle();
            assertTrue(NetworkTestHost.click(view, "ironSource"));
            assertEquals(List.of("shown", "click"), host.events);
            banner.destroy();
        }

        // A bid without an instance fails to load.
        assertNull(host.load(adapter, new ScreenAdContent(5, "demo"), "", "adm"));
        assertEquals(10, host.error.code);
    }
}
