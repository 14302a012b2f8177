// Stand-in for the Bigo Ads SDK: a request for a banner of one of the given sizes.
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {
    final AdSize[] sizes;

    BannerAdRequest(Builder builder) {
        super(builder);
        sizes = builder.sizes;
    }

    public static class Builder extends AdRequestBuilder<Builder, BannerAdRequest> {
        AdSize[] sizes = {AdSize.BANNER};

        public Builder withAdSizes(AdSize... sizes) {
            this.sizes = sizes;
            return this;
        }

        @Override
        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
