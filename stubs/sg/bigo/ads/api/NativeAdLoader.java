// Stand-in for the Bigo Ads SDK: loads a NativeAd for a NativeAdRequest.
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    NativeAdLoader(AdLoadListener<NativeAd> listener, String ext) {
        super(listener, ext);
    }

    @Override
    public void loadAd(NativeAdRequest request) {
        load(request, NativeAd::new);
    }

    public static class Builder extends AdLoader.Builder<NativeAd> {
        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener, ext);
        }
    }
}
