/*
 * Implements a mediation banner ad whose view is the container FrameLayout; it keeps the load
 * callback given at construction plus public mutable slots for the ad callback, banner size and
 * demand-only layout. The static state shared by all holders is one BannerEventRouter and a map
 * from id to weak references of holders.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class BannerAdHolder implements MediationBannerAd {
    public final MediationAdLoadCallback loadCallback;
    public MediationBannerAdCallback callback;
    public ISBannerSize bannerSize;
    public FrameLayout container;
    public ISDemandOnlyBannerLayout demandOnlyLayout;
    public static final BannerEventRouter registry = new BannerEventRouter();
    public static final ConcurrentHashMap instances2 = new ConcurrentHashMap<>();

    public BannerAdHolder(MediationAdLoadCallback mediationAdLoadCallback) {
        this.loadCallback = mediationAdLoadCallback;
    }

    /**
     * Returns null when id is not a key, and also when the weakly held holder has already been
     * garbage-collected, so callers must handle null in both cases.
     */
    public static BannerAdHolder findInstance(String id) {
        ConcurrentHashMap map = instances2;
        if (map.containsKey(id)) {
            return (BannerAdHolder) ((WeakReference) map.get(id)).get();
        }
        return null;
    }

    @Override
    public final View getView() {
        return this.container;
    }
}
