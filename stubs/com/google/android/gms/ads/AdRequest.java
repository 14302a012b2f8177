// Stand-in for Google Mobile Ads' ad request: what the app asks for, read by the stand-in loaders.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The fields are public and are read directly, for example adString by FullScreenAd, where Google
 * Mobile Ads offers only getters. addNetworkExtrasBundle takes any class as its key, unlike the
 * library, which asks for a MediationExtrasReceiver class.
 */
public class AdRequest {
    public final String adString;
    public final String requestAgent;
    public final Set<String> keywords;
    public final String contentUrl;
    public final Map<Class<?>, Bundle> networkExtras;
    public final int httpTimeoutMillis;

    AdRequest(Builder builder) {
        adString = builder.adString;
        requestAgent = builder.requestAgent;
        keywords = builder.keywords;
        contentUrl = builder.contentUrl;
        networkExtras = builder.networkExtras;
        httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        String adString;
        String requestAgent;
        final Set<String> keywords = new LinkedHashSet<>();
        String contentUrl;
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        int httpTimeoutMillis = 60_000;

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
