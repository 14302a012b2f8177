/*
 * Handles the feedback sheet's buttons for one interstitial. bind wires hide (close the ad, finish
 * the sheet), report (notify the server, close the ad, finish the sheet) and close (finish the
 * sheet only). register keeps controllers in a static map by AdSessionKey.
 */
package com.dalmeria.sdk.feedback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.dalmeria.sdk.DalmeriaSDK;
import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.internal.InterstitialController;
import com.dalmeria.sdk.publish.R;

import java.util.HashMap;

/**
 * What the feedback sheet does for one ad: hiding it closes the ad, reporting it also tells the
 * ad server.
 */
public final class FeedbackController {

    /**
     * A static registry shared by all ads; register locks on the map itself.
     */
    public static final HashMap<AdSessionKey, FeedbackController> controllers = new HashMap<>();

    public final InterstitialController ad;
    /**
     * The context the ad runs in; closeAd can finish it only when it is an Activity.
     */
    public final Context adContext;

    public FeedbackController(InterstitialController ad, Context adContext) {
        this.ad = ad;
        this.adContext = adContext;
    }

    public static void register(AdSessionKey key, FeedbackController controller) {
        synchronized (controllers) {
            controllers.put(key, controller);
        }
    }

    /**
     * The root must contain the hide, report and close views, since each lookup result gets a
     * listener directly.
     */
    public static void bind(Activity activity, View root, FeedbackController controller, FeedbackCallback callback) {
        root.findViewById(R.id.btn_hide).setOnClickListener(view -> {
            controller.closeAd();
            callback.onDone();
        });
        root.findViewById(R.id.btn_report).setOnClickListener(view -> {
            controller.report();
            // The report is sent first, then the ad closes, then the sheet finishes.
            controller.closeAd();
            callback.onDone();
        });
        root.findViewById(R.id.dalmeria_ad_btn_close).setOnClickListener(view -> callback.onDone());
    }

    public void closeAd() {
        // Any other context, such as an application context, leaves the ad open.
        if (adContext instanceof Activity) {
            ((Activity) adContext).finish();
        }
    }

    public void report() {
        HostContext host = DalmeriaSDK.stateRef.get();
        // Needs an initialized SDK with a server url; otherwise the report is dropped silently.
        if (host != null && host.serverUrl != null) {
            // The creative id is URL-encoded so characters such as & or spaces cannot break the
            // query; sendNotice queues it with retries.
            HostContext.sendNotice(host.serverUrl + "/feedback?action=report&crid=" + Uri.encode(ad.bid.creativeId));
        }
    }
}
