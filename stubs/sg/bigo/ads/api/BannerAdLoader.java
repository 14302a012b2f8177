// Stand-in for the Bigo Ads SDK: loads a BannerAd for a BannerAdRequest.
package sg.bigo.ads.api;

public class BannerAdLoader extends AdLoader<BannerAd, BannerAdRequest> {
    BannerAdLoader(AdLoadListener<BannerAd> listener, String ext) {
        super(listener, ext);
    }

    @Override
    public void loadAd(BannerAdRequest request) {
        load(request, BannerAd::new);
    }

    public static class Builder extends AdLoader.Builder<BannerAd> {
        public Builder withAdLoadListener(AdLoadListener<BannerAd> listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(listener, ext);
        }
    }
}
