package com.velvovik.adapters;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.LoaderWork;
import com.velvovik.mediation.core.MainThreadLoader;
import com.velvovik.mediation.core.MediationAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import search.find.hidden.object.games.finding.picture.seek.free.R;
import unnamed.AdError2;

/** Acts as the mediation around one network adapter: its init, its loaders' callback and the shown ad's callback. */
public final class NetworkTestKit implements LoaderCallback, AdCallback {
    public final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    public final Activity activity = controller.get();
    public final List<String> events = new ArrayList<>();
    public AdRevenueTarget loaded;
    public AdError2 error;

    public NetworkTestKit() {
        // Each test runs in a new Application, which the mediation's services must follow.
        Logger2.appContext = null;
        Logger2.contextService.application = null;
        Logger2.instance.initialize(activity);
        Logger2.contextService.setActivity(activity);
    }

    /** A fresh adapter of networkId, initialized as the core does with the settings the app ships for it. */
    public MediationAdapter init(int networkId) throws Exception {
        try (InputStream in = activity.getResources().openRawResource(R.raw.cas_settings)) {
            JSONArray units = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("units");
            for (int i = 0; i < units.length(); i++) {
                JSONObject unit = units.getJSONObject(i);
                if (unit.getInt("id") != networkId) continue;
                MediationNetwork registered = MediationNetwork.find(networkId);
                MediationNetwork network = new MediationNetwork(networkId, networkId, registered.name, null, null);
                MediationAdapter adapter = (MediationAdapter) network.getAdapter(true);
                AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
                config.resolveAppId(null, new AdUnitConfig(network, registered.name, unit.optString("settings"), 0));
                config.startAdapterInit();
                idle();
                return adapter;
            }
        }
        throw new AssertionError("No unit of network " + networkId + " in the app's settings");
    }

    /** Loads loader's unit through adapter as BaseAdLoader.performLoad does; the loaded ad or null. */
    public AdRevenueTarget load(MediationAdapter adapter, BaseAdLoader loader, String unitId) throws Exception {
        loaded = null;
        error = null;
        loader.unitId = unitId;
        loader.adapter2 = adapter;
        loader.setCallback(this);
        AdLoadListener2 task = loader.loadAdContent(adapter);
        if (task instanceof LoaderWork) ((LoaderWork) task).execute(loader);
        if (task instanceof MainThreadLoader) ((MainThreadLoader) task).execute(loader);
        return awaitResult();
    }

    /** Runs the main looper until a load result arrives (loads may pass through other threads); the loaded ad or null. */
    public AdRevenueTarget awaitResult() throws InterruptedException {
        for (int i = 0; i < 300 && loaded == null && error == null; i++) {
            idle();
            if (loaded == null && error == null) Thread.sleep(10);
        }
        return loaded;
    }

    /** The full-screen stand-in on screen: waits ms, then presses its close button. */
    public void closeScreenAfter(long ms) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertTrue(clickText(dialog.getWindow().getDecorView(), "Close"));
        idle();
    }

    /** Clicks the first view under root whose text is text. */
    public static boolean clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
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
