package com.velvovik.adapters;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MediationAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdError2;

/** Acts as the mediation core around one network adapter: its init, a loader's callback and the shown ad's callback. */
public final class NetworkTestHost implements LoaderCallback, AdCallback {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final List<String> events = new ArrayList<>();
    public AdRevenueTarget loaded;
    public AdError2 error;

    public NetworkTestHost() {
        Logger2.instance.initialize(activity);
        Logger2.contextService.setActivity(activity);
    }

    /** The registry's adapter for the network, initialized with appId as the core does. */
    public MediationAdapter init(String network, String appId) {
        MediationAdapter adapter = (MediationAdapter) MediationNetwork.find(network).getAdapter(true);
        AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
        config.appId = appId;
        adapter.initAds(config);
        idle();
        return adapter;
    }

    /** Loads loader's unit (with a bid's markup, or none) through adapter as the core does; the loaded ad or null. */
    public AdRevenueTarget load(MediationAdapter adapter, BaseAdLoader loader, String unitId, String markup) throws Exception {
        loaded = null;
        error = null;
        loader.unitId = unitId;
        loader.adMarkup = markup;
        loader.adapter2 = adapter;
        loader.setCallback(this);
        AdLoadListener2 task = loader.loadAdContent(adapter);
        if (task instanceof LoaderWork) ((LoaderWork) task).execute(loader);
        idle();
        return loaded;
    }

    /** The full-screen stand-in on screen: after ms, its close button is pressed. */
    public void closeScreenAfter(long ms) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertTrue(click(dialog.getWindow().getDecorView(), "Close"));
        idle();
    }

    /** Clicks the first view under root whose text starts with text. */
    public static boolean click(View root, String text) {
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

    public static void clickOnScreen(String text) {
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
