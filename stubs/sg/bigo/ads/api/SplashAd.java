// Stand-in for the Bigo Ads SDK: a loaded splash, shown as a plain screen; closing it early skips it.
package sg.bigo.ads.api;

public class SplashAd extends FullScreenAd {
    SplashAd(AdRequest request) {
        super(request);
    }

    @Override
    String title() {
        return "Bigo splash";
    }

    @Override
    void onClosed(AdInteractionListener listener, boolean completed) {
        if (listener instanceof SplashAdInteractionListener) {
            if (completed) ((SplashAdInteractionListener) listener).onAdFinished();
            else ((SplashAdInteractionListener) listener).onAdSkipped();
        }
        listener.onAdClosed();
    }
}
