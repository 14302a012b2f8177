// Stand-in for the Bigo Ads SDK: a request for a native ad.
package sg.bigo.ads.api;

public class NativeAdRequest extends AdRequest {
    NativeAdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequestBuilder<Builder, NativeAdRequest> {
        @Override
        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
