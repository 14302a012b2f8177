package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvovik.adapters.mintegral.SplashAd2;
import com.velvovik.adapters.mintegral.bidding.BidInterstitialAd;
import com.velvovik.adapters.mintegral.bidding.BidRequest;
import com.velvovik.internal.bidding.BiddingBannerAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MintegralAdapterTest {

    @Test
    public void initLoadsShowsAndBids() throws Exception {
        NetworkTestKit kit = new NetworkTestKit();
        MediationAdapter adapter = kit.init(11);
        assertTrue(adapter instanceof MintegralAdapter);
        assertTrue(adapter.isInitialized());

        // Waterfall rewarded video: completed, then dismissed.
        AdRevenueTarget rewarded = kit.load(adapter, new ScreenAdContent(6, "t"), "mb_rewarded");
        ((AdShowListener2) rewarded).showScreen(kit);
        kit.closeScreenAfter(6000);
        assertEquals(Arrays.asList("impression", "completed", "dismissed"), kit.events);

        // A client bid reports its price; the won bid sends its win notice and loads the ad from
        // its token.
        BidRequest bid = (BidRequest) kit.load(adapter, new BiddingBannerAd(5, "t"), "mb_inter");
        assertTrue(bid.getCostPerMille() > 0);
        ScreenAdContent next = new ScreenAdContent(5, "t");
        next.unitId = "mb_inter";
        next.adMarkup = bid.getBidResponse();
        next.adapter2 = adapter;
        next.setCallback(kit);
        kit.loaded = null;
        bid.loadContent(next, 0.0, 33);
        AdRevenueTarget interstitial = kit.awaitResult();
        assertTrue(interstitial instanceof BidInterstitialAd);
        assertEquals("win", bid.bidResponse.notice);
        kit.events.clear();
        ((AdShowListener2) interstitial).showScreen(kit);
        kit.closeScreenAfter(1000);
        assertEquals(Arrays.asList("impression", "dismissed"), kit.events);

        // A lost bid sends its loss notice once and gives up its token.
        BidRequest lost = (BidRequest) kit.load(adapter, new BiddingBannerAd(6, "t"), "mb_rewarded");
        BidResponsed response = lost.bidResponse;
        lost.notifyLoss(9.0, 1, 5);
        assertEquals("loss 102", response.notice);
        assertNull(lost.getBidResponse());

        // The splash shows in its own dialog until skipped.
        kit.events.clear();
        SplashAd2 splash = (SplashAd2) kit.load(adapter, new ScreenAdContent(1, "t"), "mb_splash");
        splash.showScreen(kit);
        NetworkTestKit.idle();
        assertTrue(NetworkTestKit.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Skip"));
        assertEquals(Arrays.asList("shown", "dismissed"), kit.events);

        // An unknown unit fails the load as a configuration error.
        kit.load(adapter, new ScreenAdContent(5, "t"), "");
        assertNotNull(kit.error);
        assertEquals(10, kit.error.code);
    }
}
