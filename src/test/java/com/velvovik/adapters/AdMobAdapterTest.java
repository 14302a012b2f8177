package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.click;
import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Google network as the core runs it: init from the app's settings, each format loaded and shown, revenue. */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest {

    @Test
    public void initializesAndLoadsAndShowsEachFullScreenFormat() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(0);
        assertTrue(adapter instanceof AdMobAdapter);
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);
        // Bid signals: the query made for the format.
        assertEquals("SU5URVJTVElUSUFMOw==", kit.collectSignals(adapter, new ScreenAdContent(5, "t"), "ca-app-pub-1/inter"));

        // An interstitial from a bid: shown, its revenue reported at the bid's price on impression
        // and again when AdMob pays, clicked, closed.
        AdShowListener2 interstitial = (AdShowListener2) kit.load(adapter, new ScreenAdContent(5, "t"), "ca-app-pub-1/inter", "2.5").ad;
        interstitial.showScreen(kit.callback);
        clickOnScreen("Google AdMob interstitial", 0);
        clickOnScreen("Close", 0);
        assertEquals(List.of("onAdShown", "onAdEvent", "onAdEvent", "onAdClick", "onAdDismissed"), kit.events);
        assertEquals(2.5, interstitial.getCostPerMille(), 0.0);
        assertEquals(1, interstitial.getRevenuePrecision());

        // A rewarded ad closed before its video ends earns nothing; watched to the end, it does.
        kit.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "ca-app-pub-1/reward", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertTrue(kit.events.contains("onAdDismissed"));
        assertFalse(kit.events.contains("onAdClosed"));
        rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "ca-app-pub-1/reward", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", RewardedAd.VIDEO_MILLIS);
        assertTrue(kit.events.contains("onAdClosed"));

        // A banner: its view on screen, clicked (its impression is counted after a delay).
        kit.events.clear();
        BannerAdSettings settings = new BannerAdSettings(2, "t");
        NativeAdView2 banner = (NativeAdView2) kit.load(adapter, settings, "ca-app-pub-1/banner", null).ad;
        View view = banner.createView(settings, kit.callback);
        kit.activity.setContentView(view);
        assertTrue(click(view, "Google AdMob banner"));
        assertEquals(List.of("onAdClick"), kit.events);

        // App open; an empty ad unit fails to load.
        kit.events.clear();
        ((AdShowListener2) kit.load(adapter, new ScreenAdContent(1, "t"), "ca-app-pub-1/open", null).ad).showScreen(kit.callback);
        clickOnScreen("Close", 0);
        assertEquals("onAdDismissed", kit.events.get(kit.events.size() - 1));
        AdapterTestKit.Result failed = kit.loadFromAdapter(adapter, new ScreenAdContent(5, "t"), "");
        assertNull(failed.ad);
        assertEquals(10, failed.error.code);
    }
}
