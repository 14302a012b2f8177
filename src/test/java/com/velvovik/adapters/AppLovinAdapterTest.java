package com.velvovik.adapters;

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

import java.util.List;

/** AppLovin's direct demand as the core runs it: each format of a zone or of a bid's token loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterTest {

    @Test
    public void loadsAndShowsZoneAndTokenAds() throws Exception {
        NetworkTestHost host = new NetworkTestHost();
        MediationAdapter adapter = host.init("AppLovin", "sdk-key");
        assertTrue(adapter instanceof AppLovinAdapter);
        assertTrue(adapter.isInitialized());
        // The SDK shows its screens on the Activity it sees on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An interstitial of a zone: displayed, clicked, hidden.
        AdShowListener2 interstitial = (AdShowListener2) host.load(adapter, new ScreenAdContent(5, "demo"), "zone-1", null);
        interstitial.showScreen(host);
        NetworkTestHost.clickOnScreen("AppLovin interstitial");
        host.closeScreenAfter(0);
        assertEquals(List.of("impression", "click", "dismissed"), host.events);

        // A rewarded ad rewards only when its video was fully watched, from a zone or a bid's token.
        host.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "zone-2", null);
        rewarded.showScreen(host);
        host.closeScreenAfter(1000);
        assertFalse(host.events.contains("completed"));
        host.events.clear();
        rewarded = (AdShowListener2) host.load(adapter, new ScreenAdContent(6, "demo"), "zone-2", "token-2");
        rewarded.showScreen(host);
        host.closeScreenAfter(AppLovinInterstitialAdDialog.VIDEO_MILLIS);
        assertEquals(List.of("impression", "completed", "dismissed"), host.events);

        // A banner: displayed on screen; a click opens its page, whose close is reported.
        host.events.clear();
        BannerAdSettings settings = new BannerAdSettings(2, "demo");
        NativeAdView2 banner = (NativeAdView2) host.load(adapter, settings, "zone-3", null);
        View view = banner.createView(settings, host);
        activity.setContentView(view);
        NetworkTestHost.idle();
        assertTrue(view.performClick());
        host.closeScreenAfter(0);
        assertEquals(List.of("impression", "click", "shown", "dismissed"), host.events);
        banner.destroy();

        // An empty zone is AppLovin's invalid zone.
        assertNull(host.load(adapter, new ScreenAdContent(5, "demo"), "", null));
        assertEquals(10, host.error.code);
    }
}
