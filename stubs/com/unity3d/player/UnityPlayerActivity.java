// Stand-in for the Unity engine's player activity (com.unity3d.player.UnityPlayerActivity), the
// app's launcher. It does only what the game's scripts do through the mediation's Unity plugin:
// initialize the mediation for the app's CAS id, and load and show a banner, an interstitial, a
// rewarded and a native ad from four buttons. Each event the plugin sends back goes to the
// scripts through UnityPlayer.UnitySendMessage, which shows it in a text line and the log.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovik.internal.content.nativead.NativeTemplateDialog;
import com.velvovik.internal.content.screen.InterstitialAd2;
import com.velvovik.internal.content.screen.RewardedAd2;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.plugin.unity.CASCallback;
import com.velvovik.plugin.unity.UnityAdViewBridge;
import com.velvovik.plugin.unity.UnityEventListener;
import com.velvovik.plugin.unity.UnityPlugin;
import com.velvovik.sdk.nativead.CASNativeLoader;

import search.find.hidden.object.games.finding.picture.seek.free.BuildConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import unnamed.BannerView2;
import unnamed.InitializationResult;
import unnamed.MultiPurposeHolder;
import unnamed.UnityInitRequest;

public class UnityPlayerActivity extends Activity implements CASCallback, UnityEventListener {
    /** The CAS id the game initializes; the app's id unless set before onCreate. */
    public static String casId = BuildConfig.APPLICATION_ID;

    public TextView messageLine;
    public LinearLayout layout;
    public BannerView2 banner;
    public InterstitialAd2 interstitial;
    public RewardedAd2 rewarded;
    public MediationNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        messageLine = new TextView(this);
        layout.addView(messageLine);
        addButton("banner", this::banner);
        addButton("interstitial", () -> interstitial = screenAd(interstitial, 1));
        addButton("rewarded", () -> rewarded = screenAd(rewarded, 2));
        addButton("native", this::nativeAd);
        setContentView(layout);

        UnityInitRequest request = new UnityInitRequest();
        request.gameId = "unity";
        request.listener = this;
        UnityPlugin.initialize(this, casId, request);
    }

    private void addButton(String name, Runnable action) {
        Button button = new Button(this);
        button.setText(name);
        button.setTag(name);
        button.setOnClickListener(view -> action.run());
        layout.addView(button);
    }

    /** The first press makes and shows the banner view, which loads its ads. */
    private void banner() {
        if (banner != null) return;
        banner = new BannerView2(this, casId);
        banner.setAdListener(new UnityAdViewBridge(this));
        banner.setOnImpressionListener(new MultiPurposeHolder(UnityAdViewBridge.BANNER, 0, this));
        banner.setSize(AdSize2.BANNER);
        layout.addView(banner);
    }

    /** A press loads the full-screen ad of the game's ad type (1, 2), or shows it once it holds an ad. */
    private <T extends ScreenAd> T screenAd(T ad, int adType) {
        if (ad != null && ad.adInstance != null) {
            ad.show(this, false);
            return ad;
        }
        if (ad == null) {
            ad = adType == 1 ? (T) new InterstitialAd2(this, casId) : (T) new RewardedAd2(this, casId);
            ad.mainHandler = ((ScreenAdContent) ad.adRequest).unityAd = new MultiPurposeHolder(adType, 0, this);
        }
        ad.loadAdWithDelay(0);
        return ad;
    }

    /** A press loads a native ad, or shows the loaded one full screen under the app's header, which closes it once its countdown ends. */
    private void nativeAd() {
        if (nativeAd != null) {
            new NativeTemplateDialog(this, nativeAd, 5000, 0).show();
            nativeAd = null;
            return;
        }
        new CASNativeLoader(this, casId, new CASNativeLoader.Callback() {
            public void onNativeAdLoaded(MediationNativeAd ad) {
                nativeAd = ad;
                UnityPlayer.UnitySendMessage("CAS", "OnAdEvent", "native loaded from " + ad.getSourceName() + ": " + ad.getHeadline());
            }

            public void onNativeAdFailedToLoad(AdError2 error) {
                UnityPlayer.UnitySendMessage("CAS", "OnAdEvent", "native failed, code " + error.code + ", " + error.getMessage());
            }
        }).load();
    }

    /** The mediation's initialization result (event 10). */
    @Override
    public void handleWork(int event, Object payload, int code) {
        InitializationResult result = (InitializationResult) payload;
        UnityPlayer.UnitySendMessage("CAS", "OnInitialized", result.error == null
                ? "ok " + casId + ", consent " + result.consentStatus : "error " + result.error);
    }

    /** An ad's event: 1 loaded, 2 failed, 3 shown, 4 impression, 5 show failed, 6 clicked, 7 reward, 8 closed. */
    @Override
    public void onCASAction(int action, int adType, int code, String message, Object impression) {
        UnityPlayer.UnitySendMessage("CAS", "OnAdEvent", "event " + action + ", ad type " + adType
                + ", code " + code + (message != null ? ", " + message : ""));
    }

    public void showMessage(String line) {
        messageLine.setText(line);
    }
}
