package unnamed;

import com.velvovik.adapters.solrivia.SolriViaBid;

/** A posted step of one kind; 29 destroys the Solrivia banner or full-screen ad that a bid still holds. */
public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            SolriViaBid bid = (SolriViaBid) target;
            if (bid.bannerView != null) bid.bannerView.destroy();
            if (bid.interstitialAd != null) bid.interstitialAd.destroy();
            bid.bannerView = null;
            bid.interstitialAd = null;
        }
    }
}
