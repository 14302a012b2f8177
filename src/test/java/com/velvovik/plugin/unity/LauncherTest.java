package com.velvovik.plugin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.sdk.base.CASExecutors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import search.find.hidden.object.games.finding.picture.seek.free.BuildConfig;
import search.find.hidden.object.games.finding.picture.seek.free.R;
import unnamed.ConsentInfo;

/** The launcher initializes the mediation through the plugin: networks, consent, result to the game. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** The networks of the settings' units (res/raw/cas_settings.json), in their order. */
    private final List<Integer> networks = new ArrayList<>();

    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** A network that records its initialization and the privacy changes it is told. */
    final class TestNetwork extends MediationAdapter {
        final int id;
        volatile boolean initialized;

        TestNetwork(int id) {
            this.id = id;
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String getSDKVersion() {
            return "1";
        }

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public void initAds(InitContext request) {
            calls.add("init " + id);
            initialized = true;
            request.onInitSuccess();
        }

        @Override
        public void onUserPrivacyChanged(ConsentInfo privacy) {
            calls.add("privacy " + id + " " + privacy.gdprPrivacy);
        }
    }

    @After
    public void tearDown() {
        for (int id : networks) {
            MediationNetwork.find(id).adapter = null;
        }
        UnityPlayerActivity.casId = BuildConfig.APPLICATION_ID;
        Logger2.setDebugMode(false);
        // The next test's app initializes the SDK's services again.
        Logger2.appContext = null;
        Logger2.contextService.application = null;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(CASExecutors.backgroundHandler.getLooper()).idle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Starts the launcher for casId, with a user of region geoCode, and lets it run. */
    private UnityPlayerActivity start(String casId, String geoCode) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.cas_settings)) {
            JSONArray units = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("units");
            for (int i = 0; i < units.length(); i++) {
                int id = units.getJSONObject(i).getInt("id");
                // a network with several units (a bid unit beside its waterfall unit) starts once
                if (networks.contains(id)) continue;
                networks.add(id);
                // the unit's network, as the settings make it (a "net" name's network is made on first use)
                new AdUnitConfig(units.getJSONObject(i)).network.adapter = new TestNetwork(id);
            }
        }
        Logger2.consentInfo.geoCode = geoCode;
        Logger2.consentInfo.gdprPrivacy = 0;
        UnityPlayerActivity.casId = casId;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The calls expected of the networks ids, in the order given. */
    private static List<String> expected(String prefix, String suffix, List<Integer> ids) {
        return ids.stream().map(id -> prefix + id + suffix).toList();
    }

    private static String message(UnityPlayerActivity activity) {
        return activity.messageLine.getText().toString();
    }

    @Test
    public void initializesEachNetworkOfTheSettingsAndTellsTheGame() throws Exception {
        UnityPlayerActivity activity = start(BuildConfig.APPLICATION_ID, "other");
        // Each network initializes in the settings' order; outside the regions with privacy rules
        // the consent flow asks nothing (status 4), and the initialized networks hear no answer (0).
        assertEquals(expected("init ", "", networks), calls.subList(0, networks.size()));
        assertEquals(expected("privacy ", " 0", networks.stream().sorted().toList()),
                calls.subList(networks.size(), calls.size()));
        assertEquals("CAS.OnInitialized: ok " + BuildConfig.APPLICATION_ID + ", consent 4", message(activity));
        // Neither the settings nor debug mode ask for the integration report.
        assertEquals(List.of(), ShadowLog.getLogsForTag("CASIntegrationHelper"));
    }

    @Test
    public void inDebugModeTheIntegrationReportIsLogged() throws Exception {
        Logger2.setDebugMode(true);
        start("debug.test", "other");
        List<String> report = ShadowLog.getLogsForTag("CASIntegrationHelper").stream().map(log -> log.msg).toList();
        assertEquals("--- Verifying Integration ---", report.get(0));
        for (int id : networks) {
            assertTrue(report.contains("> [ " + MediationNetwork.find(id).name + " Adapter ]: version 1"));
        }
    }

    @Test
    public void anEmptyIdFailsWithItsError() throws Exception {
        UnityPlayerActivity activity = start("", "other");
        assertEquals(List.of(), calls);
        assertEquals("CAS.OnInitialized: error The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` "
                + "to set CAS ID for your application or `CAS.TEST_ID` to test integration.", message(activity));
        // A load for the empty id fails with code 10, and the game hears of it.
        activity.layout.findViewWithTag("interstitial").performClick();
        settle();
        assertTrue(message(activity), message(activity).startsWith("CAS.OnAdEvent: event 2, ad type 1, code 10"));
    }

    @Test
    public void theConsentDialogAnswerIsStoredAndReachesEachNetworkBeforeTheResult() throws Exception {
        UnityPlayerActivity activity = start("consent.test", "gdpr");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("", message(activity));
        calls.clear();

        dialog.findViewById(R.id.cas_consent_accept).performClick();
        settle();
        assertEquals(1, Logger2.getPreferences().getInt("privacy_gdpr", 0));
        assertEquals(expected("privacy ", " 1", networks.stream().sorted().toList()), calls);
        assertEquals("CAS.OnInitialized: ok consent.test, consent 3", message(activity));
    }
}
