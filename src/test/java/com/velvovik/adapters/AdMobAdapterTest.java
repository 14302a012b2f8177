package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Google network as the core runs it: init, each full-screen format loaded and shown, revenue. */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest {

    @Test
    public void initializesAndLoadsAndShowsEachFullScreenFormat() throws Exception {
        NetworkTestHost host = new NetworkTestHost();
        MediationAdapter adapter = host.init("AdMob", "");
        assertTrue(adapter instanceof AdMobAdapter);
        assertTrue(adapter.isInitialized());

        // An interstitial from a bid: shown, clicked, paid at the bid's price, closed.
        AdShowListener2 interstitial = (AdShowListener2) host.load(adapter, new ScreenAdContent(5, "demo"), "ca-app-pub-1/inter", "2.5");
        assertNotNull(interstitial);
        interstitial.showScreen(host);
        NetworkTestHost.clickOnScreen("Google AdMob interstitial");
        host.closeScreenAfter(0);
        assertEquals(List.of("shown", "impression", "click", "dismissed"), host.events);
        assertEquals(2.5, interstitial.getCostPerMille(), 0.0);
        assertEquals(1, interstitial.getRevenuePrecision());

        // A rewarded ad closed before its video ends earns nothing; watched to the end, it does.
        host.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "ca-app-pub-1/reward", null);
        rewarded.showScreen(host);
        host.closeScreenAfter(1000);
        assertTrue(host.events.contains("dismissed"));
        assertFalse(host.events.contains("completed"));
        rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "ca-app-pub-1/reward", null);
        rewarded.showScreen(host);
        host.closeScreenAfter(RewardedAd.VIDEO_MILLIS);
        assertTrue(host.events.contains("completed"));

        // App open; an empty ad unit fails to load.
        host.events.clear();
        ((AdShowListener2) host.load(adapter, new ScreenAdContent(1, "demo"), "ca-app-pub-1/open", null)).showScreen(host);
        host.closeScreenAfter(0);
        assertEquals("dismissed", host.events.get(host.events.size() - 1));
        assertNull(host.load(adapter, new ScreenAdContent(5, "demo"), "", null));
        assertEquals(10, host.error.code);
    }
}
