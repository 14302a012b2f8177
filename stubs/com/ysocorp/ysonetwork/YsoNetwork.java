// Stand-in for the YSO Network SDK (plain, called members only): init runs a moment on the main
// thread, the signal names the app, and ads load only from a bid's markup, under their auction id;
// a banner is a solid-colour box, interstitial and rewarded ads a full-screen YNWebViewActivity.
package com.ysocorp.ysonetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;
import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus;
import com.ysocorp.ysonetwork.webview.YNWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public final class YsoNetwork {
    public interface ActionLoad {
        void onLoad(YNEnumActionError error);
    }

    public interface ActionDisplay {
        void onClick();

        void onClose(boolean completed, boolean byUser);

        void onDisplay(View view);
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String> loaded = new HashMap<>();
    private static volatile YNEnumInitializationStatus status = YNEnumInitializationStatus.NotInitialized;
    private static volatile String packageName;

    private YsoNetwork() {
    }

    public static String getSdkVersion() {
        return "1.3.9";
    }

    public static void initialize(Context context) {
        if (status != YNEnumInitializationStatus.NotInitialized) return;
        packageName = context.getPackageName();
        status = YNEnumInitializationStatus.Initializing;
        // Unlike the real SDK, which contacts its servers, this stub reports Initialized after a
        // fixed 300 ms on the main thread, with no network call and no failure path.
        main.postDelayed(() -> status = YNEnumInitializationStatus.Initialized, 300);
    }

    public static boolean isInitialized() {
        return status == YNEnumInitializationStatus.Initialized;
    }

    public static YNEnumInitializationStatus initializationStatus() {
        return status;
    }

    public static String getSignal() {
        // The signal is only a fixed prefix and the package name, unlike the real SDK's bidder
        // signal.
        return isInitialized() ? "yso:" + packageName : null;
    }

    public static void bannerLoad(String auctionId, String markup, ActionLoad action) {
        load("banner", auctionId, markup, action);
    }

    public static void interstitialLoad(String auctionId, String markup, ActionLoad action) {
        load("interstitial", auctionId, markup, action);
    }

    public static void rewardedLoad(String auctionId, String markup, ActionLoad action) {
        load("rewarded", auctionId, markup, action);
    }

    private static void load(String format, String auctionId, String markup, ActionLoad action) {
        main.post(() -> {
            if (!isInitialized()) {
                action.onLoad(YNEnumActionError.NotInitialized);
            } else if (markup == null || markup.isEmpty()) {
                action.onLoad(YNEnumActionError.InvalidRequest);
            } else {
                // The markup is only stored under format plus auction id, never fetched or parsed,
                // so one later show call consumes it.
                loaded.put(format + auctionId, markup);
                action.onLoad(YNEnumActionError.None);
            }
        });
    }

    public static void bannerShow(String auctionId, ActionDisplay display, Activity activity) {
        if (loaded.remove("banner" + auctionId) == null) {
            display.onClose(false, false);
            return;
        }
        TextView view = new TextView(activity);
        view.setText("YSO banner " + auctionId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(106, 27, 154));
        view.setOnClickListener(v -> display.onClick());
        main.post(() -> display.onDisplay(view));
    }

    public static void interstitialShow(String auctionId, ActionDisplay display, Activity activity) {
        show("interstitial", auctionId, display, activity);
    }

    public static void rewardedShow(String auctionId, ActionDisplay display, Activity activity) {
        show("rewarded", auctionId, display, activity);
    }

    private static void show(String format, String auctionId, ActionDisplay display, Activity activity) {
        if (loaded.remove(format + auctionId) == null) {
            display.onClose(false, false);
            return;
        }
        YNWebViewActivity.show(activity, "YSO " + format + " " + auctionId, format.equals("rewarded"), display);
    }
}
