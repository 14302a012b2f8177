// Stand-in for the Bigo Ads SDK: loads a SplashAd for a SplashAdRequest.
package sg.bigo.ads.api;

public class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {
    SplashAdLoader(AdLoadListener<SplashAd> listener, String ext) {
        super(listener, ext);
    }

    @Override
    public void loadAd(SplashAdRequest request) {
        load(request, SplashAd::new);
    }

    public static class Builder extends AdLoader.Builder<SplashAd> {
        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(listener, ext);
        }
    }
}
