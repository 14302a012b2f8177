package com.velvovik.plugin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrivia.mobile.SolriviaMobile;
import com.solrivia.mobile.js.JSBundleSource;
import com.unity3d.player.UnityPlayerActivity;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.InitContext;
import com.velvovik.mediation.core.InterstitialCallback;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.internal.services.Logger2;
import com.velvovik.sdk.base.CASExecutors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;
import search.find.hidden.object.games.finding.picture.seek.free.BuildConfig;
import unnamed.AdConfig;
import unnamed.AdError2;

/** The launcher's ad buttons load and show ads from the settings' networks, with the game's events. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private UnityPlayerActivity activity;
    private ActivityController<? extends Activity> adScreen;
    private int seen;

    /** Starts the launcher for casId and lets it initialize. */
    private void start(String casId) throws Exception {
        // A user outside the regions with privacy rules: the consent flow asks nothing.
        Logger2.consentInfo.geoCode = "other";
        // A new install: the Solrivia SDK has no bundle yet, neither loaded nor cached.
        JSBundleSource.Companion.resetForTests();
        FilesKt.deleteRecursively(new File(RuntimeEnvironment.getApplication().getCacheDir(), "solrivia"));
        UnityPlayerActivity.casId = casId;
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The window manager shows the app's window, as a device does once the activity resumes.
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        // The stand-in SDK keeps its context across tests, as one process keeps it across app starts.
        com.zmaticoo.sdk.base.common.ZMaticooAds.context = RuntimeEnvironment.getApplication();
        settle(50);
        events();
    }

    @After
    public void tearDown() {
        AdConfig.current.interstitialInterval = 0;
        UnityPlayerActivity.casId = BuildConfig.APPLICATION_ID;
        SolriviaMobile.INSTANCE.onDestroy();
        // The next test's app initializes the networks and the SDK's services again.
        for (MediationNetwork network : MediationNetwork.networks) network.adapter = null;
        Logger2.appContext = null;
        Logger2.contextService.application = null;
        Logger2.contextService.activityHolder.target = null;
    }

    /** Lets the app run for steps * 50 ms; starts the ad screen an SDK asks for. */
    private void settle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Shadows.shadowOf(CASExecutors.backgroundHandler.getLooper()).idle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                adScreen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup();
            }
            Thread.sleep(5);
        }
    }

    private void press(String button) throws Exception {
        activity.layout.findViewWithTag(button).performClick();
        settle(20);
    }

    /** Closes the ad screen with its Close button. */
    private void close() throws Exception {
        ArrayList<View> views = new ArrayList<>();
        adScreen.get().getWindow().getDecorView().findViewsWithText(views, "Close", View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        adScreen.pause().stop().destroy();
        adScreen = null;
        settle(20);
    }

    /** The game's ad events since the last call, as "event, ad type, code". */
    private List<String> events() {
        List<String> all = ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("CAS.OnAdEvent: event "))
                .map(msg -> msg.substring(21).replaceAll(", (ad type|code) ", " ").split(", ")[0]).toList();
        List<String> recent = all.subList(seen, all.size());
        seen = all.size();
        return recent;
    }

    @Test
    public void bannerShowsOnScreenAndRefreshes() throws Exception {
        start("ads.test");
        press("banner");
        assertEquals(1, activity.banner.getChildCount());
        assertTrue(activity.banner.getChildAt(0).isShown());
        assertEquals(List.of("1 0 0"), events());
        // After the refresh interval of visible seconds the banner loads its next ad.
        activity.banner.setRefreshInterval(10);
        settle(240);
        assertEquals(List.of("1 0 0"), events());
    }

    @Test
    public void interstitialShowsOnceInItsInterval() throws Exception {
        start("ads.test");
        AdConfig.current.interstitialInterval = 30;
        press("interstitial");
        press("interstitial");
        close();
        assertEquals(List.of("1 1 0", "3 1 0", "4 1 0", "8 1 0"), events());
        // Asked again within the interval, the loaded ad is refused with error 11 (after a close the
        // plugin reports the interstitial as ad type 5).
        press("interstitial");
        press("interstitial");
        assertEquals(List.of("5 5 11"), events());
    }

    @Test
    public void rewardedGrantsOnlyWhenCompleted() throws Exception {
        start("ads.test");
        press("rewarded");
        press("rewarded");
        settle(120);
        close();
        assertEquals(List.of("1 2 0", "3 2 0", "4 2 0", "7 2 0", "8 2 0"), events());
        press("rewarded");
        press("rewarded");
        close();
        assertEquals(List.of("1 2 0", "3 2 0", "4 2 0", "8 2 0"), events());
    }

    /** A network that initializes and has no ad for any request. */
    static final class EmptyNetwork extends MediationAdapter {
        final List<String> loads;

        EmptyNetwork(List<String> loads) {
            this.loads = loads;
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
        public void initAds(InitContext request) {
            request.onInitSuccess();
        }

        @Override
        public AdLoadListener2 loadAd(InterstitialCallback request) {
            return noFill((BaseAdLoader) request);
        }

        @Override
        public AdLoadListener2 loadAd(LoadCallback request) {
            return noFill((BaseAdLoader) request);
        }

        @Override
        public void collectSignals(BaseAdLoader request) {
            noFill(request);
        }

        private AdLoadListener2 noFill(BaseAdLoader request) {
            loads.add(AdapterUtils.getFormatName(request.format));
            request.reportError(AdError2.NO_FILL);
            return null;
        }
    }

    @Test
    public void rewardedWithNoFillTriesAnInterstitialThenFailsWithNoFill() throws Exception {
        List<String> loads = new ArrayList<>();
        for (MediationNetwork network : MediationNetwork.networks) network.adapter = new EmptyNetwork(loads);
        start("nofill.test");
        press("rewarded");
        settle(40);
        // Each network is asked for a rewarded ad, then, as the fallback, for an interstitial.
        assertEquals(List.of("Rewarded", "Interstitial"), loads.stream().distinct().toList());
        assertEquals(List.of("2 2 1"), events());
    }
}
