// Stand-in for the Bigo Ads SDK: a request for an interstitial.
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    InterstitialAdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequestBuilder<Builder, InterstitialAdRequest> {
        @Override
        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(this);
        }
    }
}
