package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** AppLovin's direct demand as the core runs it: each format of a zone or of a bid's token loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterTest {

    @Test
    public void loadsAndShowsZoneAndTokenAds() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(5);
        assertTrue(adapter instanceof AppLovinAdapter);
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);
        // The SDK shows its screens on the Activity it sees on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An interstitial of a zone: displayed, clicked, hidden.
        AdShowListener2 interstitial = (AdShowListener2) kit.load(adapter, new ScreenAdContent(5, "t"), "zone-1", null).ad;
        interstitial.showScreen(kit.callback);
        clickOnScreen("AppLovin interstitial", 0);
        clickOnScreen("Close", 0);
        assertEquals(List.of("onAdEvent", "onAdClick", "onAdDismissed"), kit.events);

        // A rewarded ad rewards only when its video was fully watched, from a zone or a bid's token.
        kit.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "zone-2", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertFalse(kit.events.contains("onAdClosed"));
        kit.events.clear();
        rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "zone-2", "token-2").ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", AppLovinInterstitialAdDialog.VIDEO_MILLIS);
        assertEquals(List.of("onAdEvent", "onAdClosed", "onAdDismissed"), kit.events);

        // A banner: displayed on screen; a click opens its page, whose close is reported.
        kit.events.clear();
        BannerAdSettings settings = new BannerAdSettings(2, "t");
        NativeAdView2 banner = (NativeAdView2) kit.load(adapter, settings, "zone-3", null).ad;
        View view = banner.createView(settings, kit.callback);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        clickOnScreen("Close", 0);
        assertEquals(List.of("onAdEvent", "onAdClick", "onAdShown", "onAdDismissed"), kit.events);
        banner.destroy();

        // An empty ad token is AppLovin's invalid zone.
        AdapterTestKit.Result failed = kit.load(adapter, new ScreenAdContent(5, "t"), "zone-4", "");
        assertNull(failed.ad);
        assertEquals(10, failed.error.code);
    }
}
