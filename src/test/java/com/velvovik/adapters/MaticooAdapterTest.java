/*
 * Runs the adapter for network id 26 through a successful init and every format, then runs an init
 * whose app id is one character short. Loads and shows go through AdapterTestKit, and the screen
 * formats are closed by driving the launched AdActivity's lifecycle rather than by clicking a
 * Close view. The kit's events list is cleared between steps, and the interstitial result is kept
 * so its second show can be checked at the end.
 */
package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.zmaticoo.sdk.flow.components.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MaticooAdapterTest {
    /**
     * Sixteen characters repeated four times give a 64-character key; the second test drops the
     * first character and sends 63.
     */
    private static final String APP_KEY = "0123456789abcdef".repeat(4);

    @Test
    public void initializesThenLoadsAndShowsEachFormat() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(26);
        // initState 2 marks the successful init, against 1 in the failing test below.
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);

        AdapterTestKit.Result banner = kit.load(adapter, new BannerAdSettings(2, "t"), "banner_1", null);
        // The error is passed as the assertion message, so a failed load prints its error text.
        assertNull(String.valueOf(banner.error), banner.error);
        View view = ((NativeAdView2) banner.ad).createView(new BannerAdSettings(2, "t"), kit.callback);
        kit.activity.setContentView(view);
        ((ViewGroup) view).getChildAt(0).performClick();
        // This banner reports onAdShown before the click, while the network 9 banner records
        // onAdEvent.
        assertEquals(Arrays.asList("onAdShown", "onAdClick"), kit.events);

        kit.events.clear();
        AdapterTestKit.Result interstitial = kit.load(adapter, new ScreenAdContent(5, "t"), "inter_1", null);
        ((AdShowListener2) interstitial.ad).showScreen(kit.callback);
        // startedScreen fetches the AdActivity that the show launched; pausing, stopping and
        // destroying it is how the screen is closed, and it yields onAdDismissed.
        kit.startedScreen(AdActivity.class).pause().stop().destroy();
        assertEquals(Arrays.asList("onAdShown", "onAdDismissed"), kit.events);

        // The rewarded screen, watched to its end, reports the completion before the close.
        kit.events.clear();
        // The last argument is bid markup, so this rewarded ad is loaded as a bid.
        AdapterTestKit.Result rewarded = kit.load(adapter, new ScreenAdContent(6, "t"), "reward_1", "bid-markup");
        ((AdShowListener2) rewarded.ad).showScreen(kit.callback);
        ActivityController<?> screen = kit.startedScreen(AdActivity.class);
        // The main looper is advanced by COMPLETE_MS before teardown, so the screen reaches its
        // completion and onAdClosed is reported ahead of onAdDismissed.
        ShadowLooper.idleMainLooper(AdActivity.COMPLETE_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        screen.pause().stop().destroy();
        assertEquals(Arrays.asList("onAdShown", "onAdClosed", "onAdDismissed"), kit.events);

        kit.events.clear();
        AdapterTestKit.Result nativeAd = kit.load(adapter, new BannerAdSettings(7, "t"), "native_1", null);
        MediationNativeAd ad = (MediationNativeAd) nativeAd.ad;
        // The headline carries the placement id, which ties the native ad to this load.
        assertEquals("Maticoo native native_1", ad.getHeadline());
        NativeAdTemplateView template = new NativeAdTemplateView(kit.activity);
        // Unlike the network 9 test, the template is never set as the activity's content, and the
        // call-to-action click still has to reach the callback.
        ad.onRenderedInView(template, new FrameLayout(kit.activity), template, kit.callback);
        template.getCallToActionView().performClick();
        assertEquals(Arrays.asList("onAdShown", "onAdClick"), kit.events);

        // A second show of a shown interstitial fails as not ready.
        kit.events.clear();
        ((AdShowListener2) interstitial.ad).showScreen(kit.callback);
        // The repeated show reports code 4, where the network 9 adapter reports 5.
        assertEquals(Arrays.asList("onAdShowError 4"), kit.events);
    }

    @Test
    public void appKeyOfAnotherLengthFailsTheInit() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        // The settings JSON carries only appid, with a value 63 characters long.
        MediationAdapter adapter = kit.init(26, "{\"appid\":\"" + APP_KEY.substring(1) + "\"}");
        AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
        // The failed init leaves initState 1 and an initError with code 10 and the message Invalid
        // AppId.
        assertEquals(1, config.initState);
        assertEquals(10, config.initError.code);
        assertEquals("Invalid AppId", config.initError.getMessage());
    }
}
