import android.app.Activity;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.dalmeria.server.AdServer;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.host.BundleHost;
import com.solrivia.mobile.InitParams;
import com.solrivia.mobile.SolriviaAdsTest;
import com.velvovik.internal.services.Logger2;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import javax.net.ssl.HttpsURLConnection;

import search.find.hidden.object.games.finding.picture.seek.free.BuildConfig;

/**
 * AppLovin MAX as the host of two custom network adapters: MAX's mediation service (the stand-in)
 * makes each adapter by its class name, initializes it, loads and shows its ads, and prints each
 * callback the adapter gives it (I/AppLovinMAX). First the mediation's MAX adapter, for the app's
 * CAS id with the app's settings: a banner and a native ad of the mediation's networks. Then the
 * Solrivia adapter, with the Solrivia bundle host on this machine: init, an interstitial, a
 * rewarded ad, a banner, and an ad unit the bundle has no ad for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SolriviaAdsTest.RenderingWebView.class)
public class MaxHost {
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(MaxHost.class).wasSuccessful() ? 0 : 1);
    }

    MediationServiceImpl max;

    /** Runs action, then lets the app run until MAX hears an event that starts with awaited. */
    void step(String awaited, Runnable action) throws Exception {
        int from = max.events.size();
        action.run();
        for (int i = 0; i < 30 && max.events.subList(from, max.events.size()).stream().noneMatch(e -> e.startsWith(awaited)); i++) {
            Start.settle();
        }
    }

    /** Shows a loaded full-screen ad, then presses its Close button. */
    void showAndClose(String format, Runnable show) throws Exception {
        step(format + " displayed", show);
        step(format + " hidden", () -> Start.press(Start.screens.peek().get().getWindow().getDecorView(), "Close"));
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The servers of the mediation's networks on this machine, as the start runs them.
        BundleHost.start(8737);
        new AdServer(47380, "bluesea_banner", "bluesea_inter", "bluesea_reward");
        HttpsURLConnection.setDefaultSSLSocketFactory(AdServer.tls().getSocketFactory());
        Logger2.setDebugMode(true);
        // MAX's app screen, which the start's activity manager pauses under an ad screen.
        Start.launcher = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true);
        Activity activity = Start.launcher.get();
        max = new MediationServiceImpl(AppLovinSdk.getInstance(activity));

        System.out.println("MAX runs the mediation's adapter, its App ID the app's CAS id " + BuildConfig.APPLICATION_ID);
        MaxAdapterParametersImpl cas = new MaxAdapterParametersImpl();
        cas.serverParameters.putString("app_id", BuildConfig.APPLICATION_ID);
        MaxAdapter bridge = max.createAdapter("com.velvovik.adapters.applovin.core.MaxBridge");
        step("init ", () -> max.initialize(bridge, cas, activity));
        step("adview displayed", () -> max.loadAdView(bridge, cas, MaxAdFormat.BANNER, activity));
        step("native loaded", () -> max.loadNative(bridge, cas, activity));

        System.out.println("MAX runs the Solrivia adapter");
        SolriviaMediationAdapter.setInitParams(new InitParams("solrivia-app-key"));
        MaxAdapter solrivia = max.createAdapter("com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter");
        MaxAdapterParametersImpl params = new MaxAdapterParametersImpl();
        step("init ", () -> max.initialize(solrivia, params, activity));
        MaxAdapterParametersImpl interstitial = params.forPlacement("solrivia_inter");
        step("interstitial loaded", () -> max.loadInterstitial(solrivia, interstitial, activity));
        showAndClose("interstitial", () -> max.showInterstitial(solrivia, interstitial, activity));
        MaxAdapterParametersImpl rewarded = params.forPlacement("solrivia_reward");
        step("rewarded loaded", () -> max.loadRewarded(solrivia, rewarded, activity));
        showAndClose("rewarded", () -> max.showRewarded(solrivia, rewarded, activity));
        step("adview displayed", () -> max.loadAdView(solrivia, params.forPlacement("solrivia_banner"), MaxAdFormat.BANNER, activity));
        step("interstitial load failed", () -> max.loadInterstitial(solrivia, params.forPlacement(""), activity));
    }
}
