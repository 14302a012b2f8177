// Stand-in for the InMobi SDK's interstitial: the members BlueSeaAdLoader's InMobi case calls; it loads nothing.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InMobiInterstitial {
    public final long placementId;
    public final InterstitialAdEventListener listener;
    private final PreloadManager preloadManager = new PreloadManager();

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
    }

    public void load(byte[] response) {
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    public static class PreloadManager {
        public void preload() {
        }

        public void load() {
        }
    }
}
