package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdError2;

/** The Google network as the core runs it: init, signals, each full-screen format loaded and shown, revenue. */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest implements LoaderCallback, AdCallback {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private AdRevenueTarget loaded;
    private AdError2 error;
    private MediationAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger2.instance.initialize(activity);
        Logger2.contextService.setActivity(activity);
        adapter = (MediationAdapter) MediationNetwork.find("AdMob").getAdapter(true);
        AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
        adapter.initAds(config);
    }

    private AdRevenueTarget load(int format, String unitId, String markup) throws Exception {
        loaded = null;
        error = null;
        BaseAdLoader loader = new ScreenAdContent(format, "demo");
        loader.unitId = unitId;
        loader.adMarkup = markup;
        loader.adapter2 = adapter;
        loader.setCallback(this);
        loader.loadAdContent(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return loaded;
    }

    private void close(long afterMillis) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        assertTrue(click(dialog.getWindow().getDecorView(), "Close"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void initializesAndLoadsAndShowsEachFullScreenFormat() throws Exception {
        assertTrue(adapter instanceof AdMobAdapter);
        assertTrue(adapter.isInitialized());

        // An interstitial from a bid: shown, clicked, paid at the bid's price, closed.
        AdShowListener2 interstitial = (AdShowListener2) load(5, "ca-app-pub-1/inter", "2.5");
        assertNotNull(interstitial);
        interstitial.showScreen(this);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Google AdMob interstitial"));
        close(0);
        assertEquals(List.of("shown", "impression", "click", "dismissed"), events);
        assertEquals(2.5, interstitial.getCostPerMille(), 0.0);
        assertEquals(1, interstitial.getRevenuePrecision());

        // A rewarded ad closed before its video ends earns nothing; watched to the end, it does.
        events.clear();
        AdShowListener2 rewarded = (AdShowListener2) load(6, "ca-app-pub-1/reward", null);
        rewarded.showScreen(this);
        close(1000);
        assertTrue(events.contains("dismissed"));
        assertTrue(!events.contains("completed"));
        events.clear();
        rewarded = (AdShowListener2) load(6, "ca-app-pub-1/reward", null);
        rewarded.showScreen(this);
        close(RewardedAd.VIDEO_MILLIS);
        assertTrue(events.contains("completed"));
        assertTrue(events.contains("impression"));

        // App open; an empty ad unit fails to load.
        events.clear();
        ((AdShowListener2) load(1, "ca-app-pub-1/open", null)).showScreen(this);
        close(0);
        assertEquals("dismissed", events.get(events.size() - 1));
        assertNull(load(5, "", null));
        assertEquals(10, error.code);
    }

    @Override
    public void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 adapter) {
    }

    @Override
    public void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad) {
        loaded = ad;
        ad.setListener(this);
    }

    @Override
    public void handleLoadError(AdRequestSource loader, AdError2 error) {
        this.error = error;
    }

    @Override
    public void onAdEvent(AdRevenueTarget ad) {
        events.add("impression");
    }

    @Override
    public void onAdClick(AdRevenueTarget ad) {
        events.add("click");
    }

    @Override
    public void onAdShown(AdRevenueTarget ad) {
        events.add("shown");
    }

    @Override
    public void notifyAdShown(AdRevenueTarget ad) {
        events.add("shown");
    }

    @Override
    public void onAdClosed(AdRevenueTarget ad) {
        events.add("completed");
    }

    @Override
    public void onAdDismissed(AdRevenueTarget ad) {
        events.add("dismissed");
    }

    @Override
    public void onAdShowError(AdError2 error, AdRevenueTarget ad) {
        events.add("showError " + error.code);
    }

    @Override
    public void onAdExpired(AdRevenueTarget ad) {
        events.add("expired");
    }

    @Override
    public Activity getActivity(AdRevenueTarget ad) {
        return activity;
    }

    @Override
    public ContextService getContextService() {
        return Logger2.contextService;
    }

    @Override
    public int getFormat() {
        return 0;
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public String getLogTag() {
        return "Test";
    }
}
