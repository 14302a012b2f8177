// Stand-in for the Bigo Ads SDK: loads a InterstitialAd for a InterstitialAdRequest.
package sg.bigo.ads.api;

public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    InterstitialAdLoader(AdLoadListener<InterstitialAd> listener, String ext) {
        super(listener, ext);
    }

    @Override
    public void loadAd(InterstitialAdRequest request) {
        load(request, InterstitialAd::new);
    }

    public static class Builder extends AdLoader.Builder<InterstitialAd> {
        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener, ext);
        }
    }
}
