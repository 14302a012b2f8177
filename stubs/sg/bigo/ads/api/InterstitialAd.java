// Stand-in for the Bigo Ads SDK: a loaded interstitial, shown as a plain screen.
package sg.bigo.ads.api;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(AdRequest request) {
        super(request);
    }

    @Override
    String title() {
        return "Bigo interstitial";
    }

    @Override
    void onClosed(AdInteractionListener listener, boolean completed) {
        listener.onAdClosed();
    }
}
