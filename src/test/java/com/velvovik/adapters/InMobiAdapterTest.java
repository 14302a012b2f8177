/*
 * Checks the adapter built for network id 10 end to end, then the pure helpers in InMobiAdUtils.
 * The first test inits, shows an interstitial, takes a bid through its pricing and its win, shows
 * and clicks a banner, and fails a load for a refused placement, all through one AdapterTestKit
 * whose events list is cleared between steps. The second test needs no adapter or activity: it
 * maps request statuses to AdError2 values and builds banner request parameters from the static
 * consent info and the banner size.
 */
package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.bluesea.BlueSeaAdLoader;
import com.velvovik.adapters.inmobi.InMobiAdUtils;
import com.velvovik.adapters.inmobi.InMobiInterstitialAd;
import com.velvovik.internal.bidding.BiddingBannerAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.MediationAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import unnamed.AdError2;
import unnamed.AdSize2;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InMobiAdapterTest {

    @Test
    public void initLoadsShowsAndBids() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(10);
        assertTrue(adapter instanceof InMobiAdapter);
        assertTrue(adapter.isInitialized());
        // initState 2 follows a successful init, as in the other adapter tests.
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);
        // The SDK shows its screens on the Activity that resumes next.
        kit.controller.pause().resume();

        AdRevenueTarget interstitial = kit.load(adapter, new ScreenAdContent(5, "t"), "1000002", null).ad;
        assertTrue(interstitial instanceof InMobiInterstitialAd);
        ((AdShowListener2) interstitial).showScreen(kit.callback);
        // Close is pressed after 1000 ms; the interstitial reports onAdShown, then onAdEvent, then
        // onAdDismissed.
        clickOnScreen("Close", 1000);
        assertEquals(Arrays.asList("onAdShown", "onAdEvent", "onAdDismissed"), kit.events);

        // A bid is preloaded and priced; its content loads only when it wins, for the winning request.
        BlueSeaAdLoader bid = (BlueSeaAdLoader) kit.load(adapter, new BiddingBannerAd(5, "t"), "1000002", null).ad;
        // The bid request comes back as a BlueSeaAdLoader rather than a shown ad, with adType 1,
        // and it must carry a positive price before it can win.
        assertEquals(1, bid.adType);
        assertTrue(bid.getCostPerMille() > 0);
        ScreenAdContent winner = new ScreenAdContent(5, "t");
        // The win is described by a fresh request that has its own Result as callback, so the
        // loaded content arrives at won and not at the kit's usual result.
        winner.unitId = "1000002";
        AdapterTestKit.Result won = new AdapterTestKit.Result();
        winner.setCallback(won);
        // loadContent receives the winner together with the numbers 1.5 and 1; kit.await then
        // waits on won, and the content must be the same InMobiInterstitialAd class that a direct
        // interstitial load returns.
        bid.loadContent(winner, 1.5, 1);
        assertTrue(kit.await(won).ad instanceof InMobiInterstitialAd);

        kit.events.clear();
        BannerAdSettings settings = new BannerAdSettings(2, "t");
        AdRevenueTarget banner = kit.load(adapter, settings, "1000001", null).ad;
        View view = ((NativeAdView2) banner).createView(settings, kit.callback);
        kit.activity.setContentView(view);
        ((ViewGroup) view).getChildAt(0).performClick();
        // The returned view is a ViewGroup and the click is performed on its first child rather
        // than on the group; it must give onAdEvent then onAdClick.
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        // A placement the SDK refuses fails the load as a configuration error.
        assertEquals(10, kit.load(adapter, new ScreenAdContent(5, "t"), "0", null).error.code);
    }

    @Test
    public void statusesAndBannerHintsFollowTheMediationRules() {
        // NO_FILL and AD_NO_LONGER_AVAILABLE map to shared AdError2 constants, checked by identity
        // with assertSame. CONFIGURATION_ERROR instead builds a new error with code 10 that
        // carries the SDK's message text.
        assertSame(AdError2.NO_FILL, InMobiAdUtils.toRequestError(new InMobiAdRequestStatus(StatusCode.NO_FILL, "none")));
        AdError2 setup = InMobiAdUtils.toRequestError(new InMobiAdRequestStatus(StatusCode.CONFIGURATION_ERROR, "bad id"));
        assertEquals(10, setup.code);
        assertEquals("bad id", setup.message);
        assertSame(AdError2.AD_EXPIRED, InMobiAdUtils.toRequestError(new InMobiAdRequestStatus(StatusCode.AD_NO_LONGER_AVAILABLE, "")));
        // INTERNAL_ERROR maps to an error with code 0.
        assertEquals(0, InMobiAdUtils.toRequestError(new InMobiAdRequestStatus(StatusCode.INTERNAL_ERROR, "x")).code);

        // consentInfo is static state that buildBannerParams reads, so this assignment decides the
        // coppa parameter; the second half sets it to 0 and expects "0", which keeps the two cases
        // independent of the order they run in.
        Logger2.consentInfo.coppa = 1;
        BannerAdSettings adaptive = new BannerAdSettings(2, "t");
        // An adaptive size of width 360 becomes an anchored banner with slot 360x50, the width
        // taken from the size and a height of 50.
        adaptive.adSize = AdSize2.adaptive(360);
        Map<String, String> params = InMobiAdUtils.buildBannerParams(adaptive);
        assertEquals("anchored", params.get("ab-type"));
        assertEquals("360x50", params.get("ab-ad-slot"));
        assertEquals("1", params.get("coppa"));
        // In this adaptive case tp is the fixed value c_casai.
        assertEquals("c_casai", params.get("tp"));

        // A medium rectangle sends no slot hints.
        Logger2.consentInfo.coppa = 0;
        // Type 4 gets no ab-type key, yet the coppa key is still sent, now as "0".
        Map<String, String> mrec = InMobiAdUtils.buildBannerParams(new BannerAdSettings(4, "t"));
        assertFalse(mrec.containsKey("ab-type"));
        assertEquals("0", mrec.get("coppa"));
    }
}
