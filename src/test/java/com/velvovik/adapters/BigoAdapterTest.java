/*
 * Drives the Bigo adapter through the shared test kit in one sequence: init, a rewarded screen, a
 * bid that wins and one that loses, a banner, a native ad, two splash lengths and a failing load.
 * Each step clears or reads kit.events, the ordered list of callback names the kit records, so
 * every assertion checks both which callbacks fired and their order. The bid steps read the notice
 * string kept on Bigo's AdBid to check what the adapter reported back to Bigo.
 */
package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.velvovik.adapters.bigo.BigoBidAdapter;
import com.velvovik.adapters.bigo.BigoInterstitialAd;
import com.velvovik.internal.bidding.BiddingBannerAd;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import sg.bigo.ads.api.AdBid;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BigoAdapterTest {

    @Test
    public void initLoadsShowsAndBids() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(15);
        assertTrue(adapter instanceof BigoAdapter);
        assertTrue(adapter.isInitialized());
        // The SDK shows its screens on the Activity that resumes next.
        kit.controller.pause().resume();

        AdRevenueTarget rewarded = kit.load(adapter, new ScreenAdContent(6, "t"), "bigo_rewarded", null).ad;
        ((AdShowListener2) rewarded).showScreen(kit.callback);
        // The close comes after 6000 ms of shown time, and the expected list holds onAdClosed
        // between the impression and the dismissal.
        clickOnScreen("Close", 6000);
        assertEquals(Arrays.asList("onAdShown", "onAdEvent", "onAdClosed", "onAdDismissed"), kit.events);

        // A bid holds its ad until the win, which notifies Bigo with the clearing price and the
        // winner's network and then hands over the ad.
        BigoBidAdapter bid = (BigoBidAdapter) kit.load(adapter, new BiddingBannerAd(5, "t"), "bigo_inter", null).ad;
        // A bid load yields a BigoBidAdapter rather than a showable ad; a positive cost per mille
        // shows the bid carried a price.
        assertTrue(bid.getCostPerMille() > 0);
        // The AdBid is kept now because the notice is read from this reference after notifyWin
        // hands the ad over.
        AdBid adBid = bid.bid;
        // The win gets a fresh screen request for the same unit, with a kit Result as its
        // callback, so the handed-over ad lands in won.ad.
        ScreenAdContent next = new ScreenAdContent(5, "t");
        next.unitId = "bigo_inter";
        AdapterTestKit.Result won = new AdapterTestKit.Result();
        next.setCallback(won);
        // Clearing price 1.5 and winner network 1; the assertion expects the notice "win 1.5
        // Liftoff", so the network reaches Bigo as a name.
        bid.notifyWin(next, 1.5, 1);
        assertEquals("win 1.5 Liftoff", adBid.notice);
        // assertSame proves the bid passes on its preloaded bidAd instead of loading a new one.
        assertSame(bid.bidAd, won.ad);
        assertTrue(won.ad instanceof BigoInterstitialAd);

        // A lost bid tells Bigo the mediation's reason as its own code.
        BigoBidAdapter lost = (BigoBidAdapter) kit.load(adapter, new BiddingBannerAd(6, "t"), "bigo_rewarded", null).ad;
        // Price 3.0, mediation reason 102, network 14; the expected notice carries 101 as Bigo's
        // code, then the price, then ironSource as the winner's name.
        lost.notifyLoss(3.0, 102, 14);
        assertEquals("loss 101 3.0 ironSource", lost.bid.notice);

        kit.events.clear();
        BannerAdSettings settings = new BannerAdSettings(2, "t");
        AdRevenueTarget banner = kit.load(adapter, settings, "bigo_banner", null).ad;
        View view = ((NativeAdView2) banner).createView(settings, kit.callback);
        kit.activity.setContentView(view);
        view.performClick();
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        kit.events.clear();
        MediationNativeAd nativeAd = (MediationNativeAd) kit.load(adapter, new BannerAdSettings(7, "t"), "bigo_native", null).ad;
        assertEquals("Bigo native bigo_native", nativeAd.getHeadline());
        NativeAdTemplateView template = new NativeAdTemplateView(kit.activity);
        kit.activity.setContentView(template);
        // The native ad is bound by calling onRenderedInView directly, with the template as both
        // root and ad view, and the click on its call-to-action must then report onAdClick.
        nativeAd.onRenderedInView(template, new FrameLayout(kit.activity), template, kit.callback);
        template.getCallToActionView().performClick();
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        // A splash closed early is skipped and dismissed; one that runs to its end is dismissed too.
        for (long shownMillis : new long[]{1000, 6000}) {
            kit.events.clear();
            AdRevenueTarget splash = kit.load(adapter, new ScreenAdContent(1, "t"), "bigo_splash", null).ad;
            ((AdShowListener2) splash).showScreen(kit.callback);
            clickOnScreen("Close", shownMillis);
            assertEquals(Arrays.asList("onAdShown", "onAdEvent", "onAdDismissed"), kit.events);
        }

        // An empty unit id must fail with error code 10.
        AdapterTestKit.Result failed = kit.loadFromAdapter(adapter, new ScreenAdContent(5, "t"), "");
        assertNotNull(failed.error);
        assertEquals(10, failed.error.code);
    }
}
