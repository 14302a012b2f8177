// Stand-in for the Maticoo SDK's native loader: answers with a plain native ad made from the
// placement once the SDK is initialized.
package com.zmaticoo.sdk.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class NativeAdLoader {
    private final String placementId;
    private final NativeAdOptions options;
    private final NativeAdListener listener;

    NativeAdLoader(Builder builder) {
        placementId = builder.placementId;
        options = builder.options;
        listener = builder.listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * The options are stored but never read and no network request is made, so unlike the real SDK
     * the result depends only on the init and placement checks.
     */
    public void loadAd(String payload) {
        MaticooIds ids = new MaticooIds(payload != null, placementId, payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            ComponentError error = ZMaticooAds.checkRequest(placementId);
            if (error != null) listener.onAdFailedToLoad(ids, error);
            else listener.onAdLoaded(ids, new NativeAd(ids, listener));
        });
    }

    public static final class Builder {
        final String placementId;
        NativeAdOptions options;
        NativeAdListener listener;

        public Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
