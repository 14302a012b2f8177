// Stand-in for the Maticoo SDK's interstitial (plain, called members only): listeners and loaded
// ads by placement; the ad is a full-screen AdActivity naming the placement.
package com.maticoo.sdk.ad.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.components.AdActivity;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.HashMap;
import java.util.Map;

public final class InterstitialAd {
    private static final Map<String, InterstitialAdListener> listeners = new HashMap<>();
    private static final Map<String, MaticooIds> loaded = new HashMap<>();

    private InterstitialAd() {
    }

    public static void setAdListener(String placementId, InterstitialAdListener listener) {
        listeners.put(placementId, listener);
    }

    public static void loadAd(String placementId, Map localExtra) {
        loadAd(placementId, null, localExtra);
    }

    public static void loadAd(String placementId, String payload, Map localExtra) {
        MaticooIds ids = new MaticooIds(payload != null, placementId, payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener listener = listeners.get(placementId);
            ComponentError error = ZMaticooAds.checkRequest(placementId);
            if (error == null) loaded.put(placementId, ids);
            if (listener == null) return;
            if (error != null) listener.onAdLoadFailed(ids, error);
            else listener.onAdLoadSuccess(ids);
        });
    }

    public static boolean isReady(MaticooIds ids) {
        return loaded.get(ids.placementId) == ids;
    }

    public static void showAd(MaticooIds ids) {
        InterstitialAdListener listener = listeners.get(ids.placementId);
        if (loaded.remove(ids.placementId) != ids) {
            if (listener != null) listener.onAdDisplayFailed(ids, new ComponentError(1004, "Ad not ready"));
            return;
        }
        AdActivity.show(ZMaticooAds.context, "Maticoo interstitial " + ids.placementId, false, new AdActivity.Session() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdDisplayed(ids);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(ids);
            }

            @Override
            public void onClosed(boolean completed) {
                if (listener != null) listener.onAdClosed(ids);
            }
        });
    }

    public static void destroy(String placementId) {
        loaded.remove(placementId);
        listeners.remove(placementId);
    }
}
