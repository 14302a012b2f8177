package unnamed;

import com.inmobi.ads.InMobiInterstitial;

/** A posted ad step; kind 2 loads an InMobi interstitial whose bid won, after its preload. */
public final class AdTask implements Runnable {
    private final Object target;
    private final int kind;

    public AdTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((InMobiInterstitial) target).getPreloadManager().load();
        }
    }
}
