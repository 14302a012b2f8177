// Stand-in for the Bigo Ads SDK: loads a RewardVideoAd for a RewardVideoAdRequest.
package sg.bigo.ads.api;

public class RewardVideoAdLoader extends AdLoader<RewardVideoAd, RewardVideoAdRequest> {
    RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener, String ext) {
        super(listener, ext);
    }

    @Override
    public void loadAd(RewardVideoAdRequest request) {
        load(request, RewardVideoAd::new);
    }

    public static class Builder extends AdLoader.Builder<RewardVideoAd> {
        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener, ext);
        }
    }
}
