// Stand-in for the Maticoo SDK's native options.
package com.zmaticoo.sdk.ads.nativead;

import java.util.Map;

public final class NativeAdOptions {
    public final VideoOptions videoOptions;
    public final Map extras;

    NativeAdOptions(VideoOptions videoOptions, Map extras) {
        this.videoOptions = videoOptions;
        this.extras = extras;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private Map extras;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setExtras(Map extras) {
            this.extras = extras;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, extras);
        }
    }
}
