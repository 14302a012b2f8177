/*
 * Drives the Mintegral adapter end to end under Robolectric in one test that shares a single
 * AdapterTestKit, adapter and recorded event list across its steps. After kit.init(11) it shows a
 * waterfall rewarded ad. It then takes a client bid through its price, its win notice and the load
 * from its token, and checks that a lost bid sends a loss notice and drops its token. Last come a
 * splash shown in a dialog and a load with an empty unit id. kit.events keeps callback names in
 * order, so it is cleared before each step whose events are checked alone.
 */
package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MintegralAdapterTest {

    @Test
    public void initLoadsShowsAndBids() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(11);
        assertTrue(adapter instanceof MintegralAdapter);
        assertTrue(adapter.isInitialized());

        // Waterfall rewarded video: completed, then dismissed.
        AdRevenueTarget rewarded = kit.load(adapter, new ScreenAdContent(6, "t"), "mb_rewarded", null).ad;
        ((AdShowListener2) rewarded).showScreen(kit.callback);
        // The 6000 argument, against 1000 in the interstitial step below, is what yields
        // onAdClosed between onAdShown and onAdDismissed in the expected list.
        clickOnScreen("Close", 6000);
        assertEquals(Arrays.asList("onAdShown", "onAdClosed", "onAdDismissed"), kit.events);

        // A client bid reports its price; the won bid sends its win notice and loads the ad from
        // its token.
        BidRequest bid = (BidRequest) kit.load(adapter, new BiddingBannerAd(5, "t"), "mb_inter", null).ad;
        // Loading a BiddingBannerAd through the kit returns the bid itself rather than a shown ad,
        // and a positive price shows the bid reported its cost.
        assertTrue(bid.getCostPerMille() > 0);
        ScreenAdContent next = new ScreenAdContent(5, "t");
        next.unitId = "mb_inter";
        // The won bid's content is built by hand: the bid's response token becomes the ad markup,
        // and the same adapter plus a fresh Result callback receive the load.
        next.adMarkup = bid.getBidResponse();
        next.adapter2 = adapter;
        AdapterTestKit.Result won = new AdapterTestKit.Result();
        next.setCallback(won);
        bid.loadContent(next, 0.0, 33);
        // kit.await blocks on the won callback, so the bid's notice is read only after the token
        // load has finished.
        AdRevenueTarget interstitial = kit.await(won).ad;
        assertTrue(interstitial instanceof BidInterstitialAd);
        assertEquals("win", bid.bidResponse.notice);
        // Cleared so the interstitial's show events are checked on their own.
        kit.events.clear();
        ((AdShowListener2) interstitial).showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertEquals(Arrays.asList("onAdShown", "onAdDismissed"), kit.events);

        // A lost bid sends its loss notice once and gives up its token.
        BidRequest lost = (BidRequest) kit.load(adapter, new BiddingBannerAd(6, "t"), "mb_rewarded", null).ad;
        // Kept before notifyLoss so the notice can still be read after the bid drops its token, as
        // the null check below confirms.
        BidResponsed response = lost.bidResponse;
        lost.notifyLoss(9.0, 1, 5);
        // The expected notice text, loss 102, is not one of the values passed to notifyLoss(9.0,
        // 1, 5), so it is produced inside the bid.
        assertEquals("loss 102", response.notice);
        assertNull(lost.getBidResponse());

        // The splash shows in its own dialog until skipped.
        kit.events.clear();
        SplashAd2 splash = (SplashAd2) kit.load(adapter, new ScreenAdContent(1, "t"), "mb_splash", null).ad;
        splash.showScreen(kit.callback);
        // Runs pending main-looper work so the splash dialog exists before
        // ShadowDialog.getLatestDialog() is queried.
        ShadowLooper.idleMainLooper();
        // The boolean returned by click is asserted, so a missing Skip view fails here rather than
        // at the event check.
        assertTrue(AdapterTestKit.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Skip"));
        assertEquals(Arrays.asList("onAdShown", "onAdDismissed"), kit.events);

        // An unknown unit fails the load as a configuration error.
        AdapterTestKit.Result failed = kit.loadFromAdapter(adapter, new ScreenAdContent(5, "t"), "");
        assertNotNull(failed.error);
        assertEquals(10, failed.error.code);
    }
}
