// Stand-in for the Maticoo SDK's rewarded video (plain, called members only): like its
// interstitial, and it rewards only when the screen was completed.
package com.maticoo.sdk.ad.video;

import android.os.Handler;
import android.os.Looper;

import com.zmaticoo.sdk.ads.rewardads.MaticooRewardInfo;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.components.AdActivity;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.HashMap;
import java.util.Map;

public final class RewardedVideoAd {
    private static final Map<String, RewardedVideoListener> listeners = new HashMap<>();
    private static final Map<String, MaticooIds> loaded = new HashMap<>();

    private RewardedVideoAd() {
    }

    public static void setAdListener(String placementId, RewardedVideoListener listener) {
        listeners.put(placementId, listener);
    }

    public static void loadAd(String placementId, Map localExtra) {
        loadAd(placementId, null, localExtra);
    }

    public static void loadAd(String placementId, String payload, Map localExtra) {
        MaticooIds ids = new MaticooIds(payload != null, placementId, payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedVideoListener listener = listeners.get(placementId);
            ComponentError error = ZMaticooAds.checkRequest(placementId);
            if (error == null) loaded.put(placementId, ids);
            if (listener == null) return;
            if (error != null) listener.onRewardedVideoAdLoadFailed(ids, error);
            else listener.onRewardedVideoAdLoadSuccess(ids);
        });
    }

    public static boolean isReady(MaticooIds ids) {
        return loaded.get(ids.placementId) == ids;
    }

    public static void showAd(MaticooIds ids) {
        RewardedVideoListener listener = listeners.get(ids.placementId);
        if (loaded.remove(ids.placementId) != ids) {
            if (listener != null) listener.onRewardedVideoAdShowFailed(ids, new ComponentError(1004, "Ad not ready"));
            return;
        }
        AdActivity.show(ZMaticooAds.context, "Maticoo rewarded " + ids.placementId, true, new AdActivity.Session() {
            @Override
            public void onShown() {
                if (listener != null) listener.onRewardedVideoAdShowed(ids);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onRewardedVideoAdClicked(ids);
            }

            @Override
            public void onClosed(boolean completed) {
                if (listener == null) return;
                if (completed) listener.onRewardedVideoAdRewarded(ids, new MaticooRewardInfo(ids.placementId));
                listener.onRewardedVideoAdClosed(ids);
            }
        });
    }

    public static void destroy(String placementId) {
        loaded.remove(placementId);
        listeners.remove(placementId);
    }
}
