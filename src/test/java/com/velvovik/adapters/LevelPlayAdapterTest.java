package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ironsource.adapters.levelplay.LevelPlayNetworkAdapter;
import com.unity3d.mediation.LevelPlay;
import com.velvovik.adapters.ironsource.LevelPlayAdapter;
import com.velvovik.adapters.ironsource.core.AdLoadContext;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** IronSource LevelPlay as the core runs it: ad units mediated by LevelPlay, loaded and shown through the adapter. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayAdapterTest {

    @Test
    public void loadsAndShowsLevelPlayAds() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        kit.adapterName = "com.velvovik.adapters.ironsource.LevelPlayAdapter";
        MediationAdapter adapter = kit.init(14);
        assertTrue(adapter instanceof LevelPlayAdapter);
        // The mediation's own instance has no Core ad for a unit that isn't the Core unit; the network's fills.
        for (String unit : new String[]{"lp-inter", "lp-reward"}) {
            LevelPlay.addCustomInstance(unit, "CAS.AI", AdLoadContext.class.getName(), "3.0");
            LevelPlay.addCustomInstance(unit, "ironSource", LevelPlayNetworkAdapter.class.getName(), "2.0");
        }

        // An interstitial: paid at its instance's price, shown, clicked, closed.
        AdShowListener2 interstitial = (AdShowListener2) kit.load(adapter, new ScreenAdContent(5, "t"), "lp-inter", null).ad;
        interstitial.showScreen(kit.callback);
        clickOnScreen("LevelPlay lp-inter", 0);
        clickOnScreen("Close", 0);
        assertEquals(List.of("onAdShown", "onAdClick", "onAdDismissed"), kit.events);
        assertEquals(2.0, interstitial.getCostPerMille(), 1e-9);

        // A rewarded ad closed early earns nothing; watched to the end, it does.
        kit.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "lp-reward", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertFalse(kit.events.contains("onAdClosed"));
        kit.events.clear();
        rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "lp-reward", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", LevelPlayNetworkAdapter.VIDEO_MILLIS);
        assertEquals(List.of("onAdShown", "onAdClosed", "onAdDismissed"), kit.events);

        // A floor above every instance is no fill.
        ScreenAdContent high = new ScreenAdContent(5, "t");
        high.costPerMille = 5.0;
        AdapterTestKit.Result failed = kit.load(adapter, high, "lp-inter", null);
        assertNull(failed.ad);
        assertEquals(1, failed.error.code);
    }
}
