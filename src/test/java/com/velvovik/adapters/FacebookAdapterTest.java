/*
 * Drives the adapter that AdapterTestKit builds for network id 9 from init through a load and show
 * of each format, and checks the callback names the kit records in its events list. One kit and
 * one events list serve every step, so each step clears the list before asserting on its own
 * sequence. The second rewarded ad is kept after its show and shown again, to prove a shown ad is
 * refused.
 */
package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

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

/**
 * Robolectric provides the Android framework on the JVM, so activities, views and clicks run
 * without a device; the API level is pinned to 35.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FacebookAdapterTest {

    @Test
    public void initLoadsAndShowsEachFormat() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(9);
        assertTrue(adapter instanceof FacebookAdapter);
        assertTrue(adapter.isInitialized());
        // initState 2 is the value after a successful init; the app-key test in MaticooAdapterTest
        // expects 1 together with an initError.
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);

        // A rewarded screen closed after completion rewards the user, one closed early does not.
        AdRevenueTarget rewarded = kit.load(adapter, new ScreenAdContent(6, "t"), "1234_5678", null).ad;
        ((AdShowListener2) rewarded).showScreen(kit.callback);
        // clickOnScreen presses the view labeled Close after 6000 ms have passed, so the screen
        // counts as completed and onAdClosed appears between the event and the dismissal; the run
        // at 1000 ms below lacks it.
        clickOnScreen("Close", 6000);
        assertEquals(Arrays.asList("onAdEvent", "onAdClosed", "onAdDismissed"), kit.events);
        kit.events.clear();
        // A fresh load is needed because the ad shown above cannot be shown again, as the block
        // after this one proves.
        rewarded = kit.load(adapter, new ScreenAdContent(6, "t"), "1234_5678", null).ad;
        ((AdShowListener2) rewarded).showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertEquals(Arrays.asList("onAdEvent", "onAdDismissed"), kit.events);

        // A shown ad is invalidated and cannot be shown twice.
        kit.events.clear();
        ((AdShowListener2) rewarded).showScreen(kit.callback);
        // The repeated show produces only onAdShowError with code 5 and no other callback; the
        // Maticoo adapter reports its repeated show with code 4 instead.
        assertEquals(Arrays.asList("onAdShowError 5"), kit.events);

        kit.events.clear();
        AdRevenueTarget interstitial = kit.load(adapter, new ScreenAdContent(5, "t"), "1234_9012", null).ad;
        ((AdShowListener2) interstitial).showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        // The interstitial records onAdShown first, while both rewarded shows above start with
        // onAdEvent.
        assertEquals(Arrays.asList("onAdShown", "onAdEvent", "onAdDismissed"), kit.events);

        kit.events.clear();
        BannerAdSettings settings = new BannerAdSettings(2, "t");
        AdRevenueTarget banner = kit.load(adapter, settings, "1234_3456", null).ad;
        // createView gets the same settings object the load used, plus the kit callback, so a
        // click on the returned view reaches the kit's events.
        View view = ((NativeAdView2) banner).createView(settings, kit.callback);
        kit.activity.setContentView(view);
        // The click goes to the returned view itself, not to a child, and must produce onAdEvent
        // followed by onAdClick.
        view.performClick();
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        kit.events.clear();
        MediationNativeAd nativeAd = (MediationNativeAd) kit.load(adapter, new BannerAdSettings(7, "t"), "1234_7777", null).ad;
        // The headline carries the placement id, which ties the native ad to this load.
        assertEquals("Meta native 1234_7777", nativeAd.getHeadline());
        NativeAdTemplateView template = new NativeAdTemplateView(kit.activity);
        kit.activity.setContentView(template);
        // The template view is passed in two argument positions, with a separate FrameLayout
        // between them; after rendering, a click on the template's call-to-action view must reach
        // the callback.
        nativeAd.onRenderedInView(template, new FrameLayout(kit.activity), template, kit.callback);
        template.getCallToActionView().performClick();
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        // An empty placement fails the load as a configuration error.
        AdapterTestKit.Result failed = kit.loadFromAdapter(adapter, new ScreenAdContent(5, "t"), "");
        assertNotNull(failed.error);
        // Code 10 is the same code InMobiAdUtils gives a CONFIGURATION_ERROR status in
        // InMobiAdapterTest.
        assertEquals(10, failed.error.code);
    }
}
