// Stand-in for the Bigo Ads SDK: a loaded rewarded video, shown as a plain screen that rewards only when completed.
package sg.bigo.ads.api;

public class RewardVideoAd extends FullScreenAd {
    RewardVideoAd(AdRequest request) {
        super(request);
    }

    @Override
    String title() {
        return "Bigo rewarded video";
    }

    @Override
    void onClosed(AdInteractionListener listener, boolean completed) {
        listener.onAdClosed();
    }
}
