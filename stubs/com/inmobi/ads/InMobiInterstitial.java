// Stand-in for the InMobi SDK's interstitial: loads a plain ad for a positive placement id once the
// SDK is initialized (a preload reports only the bid, priced from the placement), and shows it as a
// plain screen on the resumed Activity.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

import standin.StandInActivity;
import standin.StandInScreen;

public class InMobiInterstitial {
    public final long placementId;
    public final InterstitialAdEventListener listener;
    private final PreloadManager preloadManager = new PreloadManager();
    private Map<String, String> extras = new HashMap<>();
    private boolean ready;
    private final Context context;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    private AdMetaInfo metaInfo() {
        return new AdMetaInfo("inmobi-" + placementId, 1.0 + placementId % 100 / 10.0);
    }

    /** Posts the outcome: the bid alone when fetchOnly, else the loaded ad; an invalid request fails. */
    private void request(boolean fetchOnly) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!InMobiSdk.isSDKInitialized() || placementId <= 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
                        "Invalid request for placement " + placementId));
            } else if (fetchOnly) {
                listener.onAdFetchSuccessful(this, metaInfo());
            } else {
                ready = true;
                listener.onAdLoadSucceeded(this, metaInfo());
            }
        });
    }

    public void load() {
        request(false);
    }

    public void load(byte[] response) {
        request(false);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        listener.onAdDisplayed(this, metaInfo());
        listener.onAdImpression(this);
        StandInActivity.show(InMobiSdk.resumedActivity(), context, activity -> StandInScreen.show(activity, "InMobi interstitial\n" + placementId, new StandInScreen.Events() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onClosed(boolean completed) {
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        }));
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    public class PreloadManager {
        public void preload() {
            request(true);
        }

        /** Loads the content of the preloaded ad. */
        public void load() {
            request(false);
        }
    }
}
