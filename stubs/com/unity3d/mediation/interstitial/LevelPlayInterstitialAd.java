// Stand-in for LevelPlay's interstitial ad: an ad unit with an optional bid floor, mediated by LevelPlay.
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public class LevelPlayInterstitialAd extends LevelPlay.FullscreenAd {
    private LevelPlayInterstitialAdListener listener;
    private LevelPlayImpressionDataListener impressionListener;

    public LevelPlayInterstitialAd(String adUnitId) {
        this(adUnitId, new Config.Builder().build());
    }

    public LevelPlayInterstitialAd(String adUnitId, Config config) {
        super(adUnitId, config.bidFloor);
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionListener = listener;
    }

    protected void loaded(LevelPlayAdInfo info) {
        listener.onAdLoaded(info);
    }

    protected void failed(LevelPlayAdError error) {
        listener.onAdLoadFailed(error);
    }

    protected void event(String name, LevelPlayAdInfo info, LevelPlayAdError error) {
        switch (name) {
            case "displayed":
                listener.onAdDisplayed(info);
                if (impressionListener != null) impressionListener.onImpressionSuccess(new LevelPlayImpressionData(info));
                break;
            case "clicked":
                listener.onAdClicked(info);
                break;
            case "closed":
                listener.onAdClosed(info);
                break;
            case "displayFailed":
                listener.onAdDisplayFailed(error, info);
                break;
            default:
                break;
        }
    }

    public static class Config {
        final double bidFloor;

        Config(double bidFloor) {
            this.bidFloor = bidFloor;
        }

        public static class Builder {
            private double bidFloor;

            public Builder setBidFloor(double bidFloor) {
                this.bidFloor = bidFloor;
                return this;
            }

            public Config build() {
                return new Config(bidFloor);
            }
        }
    }
}
