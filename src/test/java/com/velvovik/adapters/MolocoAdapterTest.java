/*
 * Tests the Moloco adapter, which the second test shows accepts only bidding loads. For each
 * format, the loadFromBid helper first collects the adapter's signals and checks their exact text,
 * then wraps them as the bid in a small JSON body for the load. The main test initializes once and
 * loads banner, interstitial, rewarded and native units in turn on the same kit, clearing the
 * recorded events between formats. closeScreen dismisses a full-screen ad by tapping a view inside
 * the latest dialog.
 */
package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.moloco.sdk.publisher.FullscreenAd;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.nativead.NativeAdTemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MolocoAdapterTest {

    private static AdapterTestKit.Result loadFromBid(AdapterTestKit kit, MediationAdapter adapter, BaseAdLoader loader, String unitId) throws InterruptedException {
        String signals = kit.collectSignals(adapter, loader, unitId);
        // The exact signal text is pinned, so any change in how the signals are built fails here
        // before a load is attempted.
        assertEquals("moloco:moloco-app-key:CAS", signals);
        // The signals are embedded verbatim as the bid field, giving markup such as
        // {"bid":"moloco:moloco-app-key:CAS"}.
        AdapterTestKit.Result result = kit.load(adapter, loader, unitId, "{\"bid\":\"" + signals + "\"}");
        // String.valueOf makes a present error readable in the failure message and turns a null
        // error into the text null.
        assertNull(String.valueOf(result.error), result.error);
        return result;
    }

    private static void closeScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Lets the dismissal callbacks posted to the main looper run before the events are
        // checked.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initializesThenLoadsEachFormatFromABidAndShowsIt() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(24);
        // kit.init(24) must leave the config in initState 2 and report SDK version 4.12.0 before
        // any load is tried.
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);
        assertEquals("4.12.0", adapter.getSDKVersion());

        AdapterTestKit.Result banner = loadFromBid(kit, adapter, new BannerAdSettings(2, "t"), "banner_1");
        View view = ((NativeAdView2) banner.ad).createView(new BannerAdSettings(2, "t"), kit.callback);
        kit.activity.setContentView(view);
        ((ViewGroup) view).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdEvent", "onAdClick"), kit.events);

        kit.events.clear();
        AdapterTestKit.Result interstitial = loadFromBid(kit, adapter, new ScreenAdContent(5, "t"), "inter_1");
        ((AdShowListener2) interstitial.ad).showScreen(kit.callback);
        closeScreen();
        assertEquals(Arrays.asList("onAdEvent", "onAdDismissed"), kit.events);

        // The rewarded ad, watched to its end, reports the completion before the close.
        kit.events.clear();
        AdapterTestKit.Result rewarded = loadFromBid(kit, adapter, new ScreenAdContent(6, "t"), "reward_1");
        ((AdShowListener2) rewarded.ad).showScreen(kit.callback);
        // Advances the main looper's clock by FullscreenAd.COMPLETE_MS before closing; the
        // interstitial above, closed without this, records no onAdClosed.
        ShadowLooper.idleMainLooper(FullscreenAd.COMPLETE_MS, TimeUnit.MILLISECONDS);
        closeScreen();
        assertEquals(Arrays.asList("onAdEvent", "onAdClosed", "onAdDismissed"), kit.events);

        kit.events.clear();
        AdapterTestKit.Result nativeAd = loadFromBid(kit, adapter, new BannerAdSettings(7, "t"), "native_1");
        MediationNativeAd ad = (MediationNativeAd) nativeAd.ad;
        assertEquals("Moloco native native_1", ad.getHeadline());
        NativeAdTemplateView template = new NativeAdTemplateView(kit.activity);
        // The template is passed both first and third with a fresh FrameLayout second, and a click
        // on its call-to-action view must then record exactly one onAdClick.
        ad.onRenderedInView(template, new FrameLayout(kit.activity), template, kit.callback);
        template.getCallToActionView().performClick();
        assertEquals(Arrays.asList("onAdClick"), kit.events);
    }

    @Test
    public void loadWithoutABidFails() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        MediationAdapter adapter = kit.init(24);
        // A null bid makes the load fail with no ad and error code 10.
        AdapterTestKit.Result result = kit.load(adapter, new ScreenAdContent(5, "t"), "inter_1", null);
        assertNull(result.ad);
        assertEquals(10, result.error.code);
        assertEquals("Moloco supports bidding load only", result.error.getMessage());
    }
}
