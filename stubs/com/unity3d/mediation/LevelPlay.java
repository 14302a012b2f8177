// Stand-in for LevelPlay's entry and its mediation of an ad unit. The ad unit's waterfall holds the custom
// network instances set up for it (LevelPlay's dashboard: addCustomInstance), else LevelPlay's own network; a load asks each instance whose
// floor (its instance name) reaches the ad's bid floor, highest first, through its adapter class, and the first
// that loads serves the ad. A show goes to that adapter, and its events go to the ad's listener.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LevelPlay {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final List<LevelPlayImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    /** Instances by ad unit: network name, adapter class, instance name. */
    static final Map<String, List<String[]>> waterfalls = new HashMap<>();
    public static volatile String dynamicUserId;

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        if (!impressionListeners.contains(listener)) impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    public static String getSdkVersion() {
        return "8.4.0";
    }

    public static void setDynamicUserId(String userId) {
        dynamicUserId = userId;
    }

    /** The dashboard's setup: an instance of a custom network, served by its adapter class, in the ad unit's waterfall. */
    public static synchronized void addCustomInstance(String adUnitId, String networkName, String adapterClass, String instanceName) {
        waterfalls.computeIfAbsent(adUnitId, k -> new ArrayList<>()).add(new String[]{networkName, adapterClass, instanceName});
    }

    /** One full-screen ad of an ad unit as LevelPlay mediates it. */
    public abstract static class FullscreenAd {
        final String adUnitId;
        final double bidFloor;
        BaseAdAdapter adapter;
        AdData data;
        LevelPlayAdInfo info;

        protected FullscreenAd(String adUnitId, double bidFloor) {
            this.adUnitId = adUnitId;
            this.bidFloor = bidFloor;
        }

        protected abstract void loaded(LevelPlayAdInfo info);

        protected abstract void failed(LevelPlayAdError error);

        protected abstract void event(String name, LevelPlayAdInfo info, LevelPlayAdError error);

        public void loadAd() {
            List<String[]> waterfall = new ArrayList<>();
            synchronized (LevelPlay.class) {
                // An ad unit with no custom instances set up is served by LevelPlay's own network, at the ad's floor.
                List<String[]> own = List.<String[]>of(new String[]{"ironSource",
                        com.ironsource.adapters.levelplay.LevelPlayNetworkAdapter.class.getName(), String.valueOf(bidFloor)});
                for (String[] instance : waterfalls.getOrDefault(adUnitId, own)) {
                    if (floor(instance) >= bidFloor) waterfall.add(instance);
                }
            }
            waterfall.sort((a, b) -> Double.compare(floor(b), floor(a)));
            MAIN.post(() -> tryInstance(waterfall, 0));
        }

        private static double floor(String[] instance) {
            try {
                return Double.parseDouble(instance[2].replace(',', '.'));
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }

        private void tryInstance(List<String[]> waterfall, int index) {
            if (index >= waterfall.size()) {
                failed(new LevelPlayAdError(adUnitId, LevelPlayAdError.NO_FILL, "No fill"));
                return;
            }
            String[] instance = waterfall.get(index);
            BaseAdAdapter candidate;
            try {
                candidate = (BaseAdAdapter) Class.forName(instance[1]).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                MAIN.post(() -> tryInstance(waterfall, index + 1));
                return;
            }
            Map<String, Object> unit = new HashMap<>();
            unit.put("adUnitId", adUnitId);
            Map<String, Object> configuration = new HashMap<>();
            configuration.put("instanceName", instance[2]);
            AdData candidateData = new AdData(unit, configuration);
            candidate.loadAd(candidateData, null, new AdapterAdListener() {
                public void onAdLoadSuccess() {
                    MAIN.post(() -> {
                        adapter = candidate;
                        data = candidateData;
                        info = new LevelPlayAdInfo(adUnitId, instance[0], instance[2], floor(instance) / 1000.0);
                        loaded(info);
                    });
                }

                public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
                    MAIN.post(() -> tryInstance(waterfall, index + 1));
                }
            });
        }

        public void showAd(Activity activity, String placement) {
            BaseAdAdapter shown = adapter;
            LevelPlayAdInfo shownInfo = info;
            adapter = null;
            if (shown == null) {
                event("displayFailed", shownInfo, new LevelPlayAdError(adUnitId, LevelPlayAdError.NOT_READY, "Ad not ready"));
                return;
            }
            com.ironsource.environment.ContextProvider.getInstance().updateActivity(activity);
            shown.showAd(data, new AdapterAdInteractionListener() {
                public void onAdOpened() {
                    event("displayed", shownInfo, null);
                    for (LevelPlayImpressionDataListener listener : impressionListeners) {
                        listener.onImpressionSuccess(new LevelPlayImpressionData(shownInfo));
                    }
                }

                public void onAdClicked() {
                    event("clicked", shownInfo, null);
                }

                public void onAdRewarded() {
                    event("rewarded", shownInfo, null);
                }

                public void onAdClosed() {
                    event("closed", shownInfo, null);
                }

                public void onAdShowFailed(int code, String message) {
                    event("displayFailed", shownInfo, new LevelPlayAdError(adUnitId, code, message));
                }
            });
        }
    }
}
