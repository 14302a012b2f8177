// Stand-in for the Maticoo SDK's banner options.
package com.maticoo.sdk.ad.banner;

public final class BannerAdOptions {
    public final String placementId;
    public final boolean canCloseAd;

    BannerAdOptions(String placementId, boolean canCloseAd) {
        this.placementId = placementId;
        this.canCloseAd = canCloseAd;
    }

    public static final class Builder {
        private final String placementId;
        private boolean canCloseAd = true;

        public Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setCanCloseAd(boolean canCloseAd) {
            this.canCloseAd = canCloseAd;
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(placementId, canCloseAd);
        }
    }
}
