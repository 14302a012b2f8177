package com.velvovik.adapters;

import static com.velvovik.adapters.AdapterTestKit.clickOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.mediation.ads.MaxRewardedAdImpl;
import com.velvovik.adapters.applovin.AppLovinMaxAdapter;
import com.velvovik.adapters.applovin.AppLovinNativeAdView;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.nativead.NativeAdTemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** AppLovin MAX as the core runs it: each format of a MAX ad unit loaded and shown (a native ad rendered), paid as MAX reports. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinMaxAdapterTest {

    @Test
    public void loadsAndShowsMaxAds() throws Exception {
        AdapterTestKit kit = new AdapterTestKit();
        kit.adapterName = "com.velvovik.adapters.applovin.AppLovinMaxAdapter";
        MediationAdapter adapter = kit.init(5);
        assertTrue(adapter instanceof AppLovinMaxAdapter);
        assertEquals(2, adapter.getConfig$com_velvovik_sdk_android_release().initState);

        // An interstitial over a bid: paid at the floor of the bid, shown, clicked, hidden.
        ScreenAdContent request = new ScreenAdContent(5, "t");
        request.costPerMille = 2.5;
        AdShowListener2 interstitial = (AdShowListener2) kit.load(adapter, request, "max-inter", "bid-1").ad;
        interstitial.showScreen(kit.callback);
        clickOnScreen("AppLovin MAX INTER", 0);
        clickOnScreen("Close", 0);
        assertEquals(List.of("onAdEvent", "onAdShown", "onAdClick", "onAdDismissed"), kit.events);
        assertEquals(2.5, interstitial.getCostPerMille(), 1e-9);
        assertEquals(1, interstitial.getRevenuePrecision());
        // Shown once, it is not ready again.
        kit.events.clear();
        interstitial.showScreen(kit.callback);
        assertEquals(List.of("onAdShowError 4"), kit.events);

        // A rewarded ad closed before its video ends earns nothing; watched to the end, it does.
        kit.events.clear();
        AdShowListener2 rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "max-reward", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", 1000);
        assertFalse(kit.events.contains("onAdClosed"));
        kit.events.clear();
        rewarded = (AdShowListener2) kit.load(adapter, new ScreenAdContent(6, "t"), "max-reward", null).ad;
        rewarded.showScreen(kit.callback);
        clickOnScreen("Close", MaxRewardedAdImpl.VIDEO_MILLIS);
        assertEquals(List.of("onAdEvent", "onAdShown", "onAdClosed", "onAdDismissed"), kit.events);

        // A banner: its impression is paid when it is on screen; a click is reported.
        kit.events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdSettings settings = new BannerAdSettings(2, "t");
        NativeAdView2 banner = (NativeAdView2) kit.load(adapter, settings, "max-banner", null).ad;
        View view = banner.createView(settings, kit.callback);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        assertTrue(((android.view.ViewGroup) view).getChildAt(0).performClick());
        assertEquals(List.of("onAdEvent", "onAdClick"), kit.events);
        banner.destroy();

        // A native ad over a bid: MAX's assets in the mediation's template, its impression paid at the
        // floor once the view is on screen, a click on its button reported; destroyed, it has expired.
        kit.events.clear();
        BannerAdSettings nativeRequest = new BannerAdSettings(7, "t");
        nativeRequest.costPerMille = 1.5;
        MediationNativeAd nativeAd = (MediationNativeAd) kit.load(adapter, nativeRequest, "max-native", "bid-2").ad;
        assertEquals("AppLovin MAX native", nativeAd.getHeadline());
        assertEquals("Ad unit max-native", nativeAd.getBody());
        NativeAdTemplateView template = new NativeAdTemplateView(activity);
        activity.setContentView(template);
        template.getRenderer$com_velvovik_sdk_android_release().bindAd(template, nativeAd, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(template.getChildAt(0) instanceof AppLovinNativeAdView);
        assertEquals("Open", template.getCallToActionView().getText().toString());
        assertTrue(template.getCallToActionView().performClick());
        assertEquals(List.of("onAdShown", "onAdEvent", "onAdClick"), kit.events);
        assertEquals(1.5, nativeAd.getCostPerMille(), 1e-9);
        nativeAd.destroy();
        assertTrue(nativeAd.isExpired());

        // An MREC size asked for a plain banner request is the wrong format; an empty unit is MAX's error.
        BannerAdSettings mrec = new BannerAdSettings(2, "t");
        mrec.sizeMode = 2;
        AdapterTestKit.Result failed = kit.load(adapter, mrec, "max-mrec", null);
        assertNull(failed.ad);
        assertEquals(10, failed.error.code);
        failed = kit.load(adapter, new ScreenAdContent(5, "t"), "", null);
        assertNull(failed.ad);
    }
}
