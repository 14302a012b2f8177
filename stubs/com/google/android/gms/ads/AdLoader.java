// Stand-in for Google Mobile Ads' native ad loader: on the main thread it loads a plain native ad naming AdMob
// and its ad unit (an empty ad unit id fails); a request whose network extras are keyed by a custom adapter is
// served by the native ad mapper of that adapter, made by its name, and the ad names it in its response.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.mediation.CustomEvent;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Unlike Google Mobile Ads, this loader asks no server for anything, and its Builder ignores the
 * context. loadAd posts to the main thread and answers there. It gives a fixed native ad whose
 * body is the ad unit id, or it passes the request to the custom adapter named by the request's
 * network extras. An empty or null ad unit id gives a load error with code 1.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        Class<?> customAdapter = CustomEvent.adapterClass(request);
        FullScreenAd.MAIN.post(() -> {
            if (customAdapter != null) {
                CustomEvent.create(customAdapter).loadNativeAd(CustomEvent.configuration(request, customAdapter), new MediationAdLoadCallback() {
                    @Override
                    public Object onSuccess(Object served) {
                        nativeListener.onNativeAdLoaded(new NativeAd((UnifiedNativeAdMapper) served, customAdapter.getName(), adListener));
                        return new MediationAdCallback() {
                            public void onAdOpened() {
                            }

                            public void onAdClosed() {
                                adListener.onAdClosed();
                            }

                            public void reportAdImpression() {
                                adListener.onAdImpression();
                            }

                            public void reportAdClicked() {
                                adListener.onAdClicked();
                            }
                        };
                    }

                    @Override
                    public void onFailure(AdError error) {
                        adListener.onAdFailedToLoad(new LoadAdError(3, "No fill", FullScreenAd.DOMAIN, error));
                    }
                });
            } else if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", FullScreenAd.DOMAIN, null));
            } else {
                UnifiedNativeAdMapper own = new UnifiedNativeAdMapper();
                own.setHeadline("AdMob native ad");
                own.setBody(adUnitId);
                own.setCallToAction("Open");
                nativeListener.onNativeAdLoaded(new NativeAd(own, "com.google.ads.mediation.admob.AdMobAdapter", adListener));
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
