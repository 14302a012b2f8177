package com.velvovik.adapters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import search.find.hidden.object.games.finding.picture.seek.free.R;
import unnamed.AdError2;

/** The app's side of an adapter, as the mediation core drives it: init, load, show. */
final class AdapterTestKit {
    final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    final Activity activity = controller.get();
    /** The events the shown ads reported, by AdCallback method name. */
    final List<String> events = new ArrayList<>();
    final AdCallback callback = (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
            new Class[]{AdCallback.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getActivity": return activity;
                    case "getFormat": return 0;
                    case "getLogTag": case "getPlacement": case "getAdUnitId": return "Test";
                    case "getContextService": return Logger2.contextService;
                    case "getCustomData": return null;
                    case "onAdShowError": events.add("onAdShowError " + ((AdError2) args[0]).code); return null;
                    default: events.add(method.getName()); return null;
                }
            });

    /** The class the network's adapter is made from; null for the registry's default name. */
    String adapterName;

    AdapterTestKit() {
        // Each test runs in a new Application, which the mediation's services must follow.
        Logger2.appContext = null;
        Logger2.contextService.application = null;
        Logger2.instance.initialize(activity);
        Logger2.contextService.setActivity(activity);
        // Each test is a new run of the app: the services follow its Application, not a former test's.
        Logger2.appContext = activity.getApplicationContext();
        Logger2.contextService.application = activity.getApplication();
    }

    /** A fresh adapter of the network id, initialized with the settings the app ships for it. */
    MediationAdapter init(int networkId) throws Exception {
        try (InputStream in = activity.getResources().openRawResource(R.raw.cas_settings)) {
            JSONArray units = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("units");
            for (int i = 0; i < units.length(); i++) {
                JSONObject unit = units.getJSONObject(i);
                if (unit.getInt("id") == networkId) return init(networkId, unit.optString("settings"));
            }
        }
        throw new AssertionError("No unit of network " + networkId + " in the app's settings");
    }

    /** A fresh adapter of the network id, initialized with the unit's settings as the core does. */
    MediationAdapter init(int networkId, String settings) {
        MediationNetwork registered = MediationNetwork.find(networkId);
        MediationNetwork network = new MediationNetwork(networkId, networkId, registered.name, null, adapterName);
        MediationAdapter adapter = (MediationAdapter) network.getAdapter(true);
        AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
        config.resolveAppId(null, new AdUnitConfig(network, registered.name, settings, 0));
        config.startAdapterInit();
        ShadowLooper.idleMainLooper();
        return adapter;
    }

    /** The outcome of one load: the ad, or the error. */
    static final class Result implements LoaderCallback {
        AdRevenueTarget ad;
        AdError2 error;

        public void setCurrentAdapter(BaseAdLoader loader, AdLoadListener2 adapter) {
        }

        public void onBackfillLoaded(AdRequestSource loader, AdRevenueTarget ad) {
            this.ad = ad;
        }

        public void handleLoadError(AdRequestSource loader, AdError2 error) {
            this.error = error;
        }

        public String getLogTag() {
            return "Test";
        }
    }

    /** Loads through the adapter as the core's load task does; markup is the bid's, or null. */
    Result load(MediationAdapter adapter, BaseAdLoader loader, String unitId, String markup) throws InterruptedException {
        Result result = new Result();
        loader.unitId = unitId;
        loader.adMarkup = markup;
        loader.adapter2 = adapter;
        loader.callbackHolder.target = new WeakReference<>(result);
        loader.performLoad();
        return await(result);
    }

    /** Asks the adapter itself for the unit, as the core never does for a unit without an id. */
    Result loadFromAdapter(MediationAdapter adapter, BaseAdLoader loader, String unitId) throws Exception {
        Result result = new Result();
        loader.unitId = unitId;
        loader.adapter2 = adapter;
        loader.callbackHolder.target = new WeakReference<>(result);
        AdLoadListener2 task = loader.loadAdContent(adapter);
        if (task instanceof LoaderWork) ((LoaderWork) task).execute(loader);
        if (task instanceof MainThreadLoader) ((MainThreadLoader) task).execute(loader);
        return await(result);
    }

    /** Runs the main looper until the load has its outcome (loads may pass through other threads). */
    Result await(Result result) throws InterruptedException {
        for (int i = 0; i < 300 && result.ad == null && result.error == null; i++) {
            ShadowLooper.idleMainLooper();
            if (result.ad == null && result.error == null) Thread.sleep(10);
        }
        if (result.ad != null) result.ad.setListener(callback);
        return result;
    }

    /** The bid of one request; the bid server is not there, so the signals stay here. */
    static final class Bid extends BaseBidRequest {
        Bid(MediationAdapter adapter, BaseAdLoader loader) {
            super(new AdUnitConfig(MediationNetwork.find(adapter.getConfig$com_velvovik_sdk_android_release().adapterType),
                    "Bid", 0), loader, "http://127.0.0.1:9/bid");
        }

        public String buildRequestJson() {
            return "{}";
        }

        @Override
        public void onSignalsSuccess(String signals) {
            buyerUid = signals;
        }
    }

    /** The signals the adapter collects for loader as the core's bidding unit asks for them. */
    String collectSignals(MediationAdapter adapter, BaseAdLoader loader, String unitId) {
        loader.unitId = unitId;
        Bid bid = new Bid(adapter, loader);
        loader.setBidCallback(bid);
        adapter.collectSignals(loader);
        ShadowLooper.idleMainLooper();
        return bid.buyerUid;
    }

    /** The full-screen Activity the SDK started, created and resumed. */
    ActivityController<Activity> startedScreen(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks the first view under root whose text starts with text. */
    static boolean click(View root, String text) {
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

    /** On the full-screen dialog on screen: after ms, the view whose text starts with text is clicked. */
    static void clickOnScreen(String text, long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertTrue(click(dialog.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
