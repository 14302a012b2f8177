package unnamed;

import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.bannerads.BannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A banner's onLoaded (its creative is ready) for the MAX adapter: without the optimistic load flag
 * MAX gets the banner view only now, with the response its load callback kept.
 */
public final class BannerLoadedHandler implements Function0<Unit> {
    private final SolriviaMediationAdapter adapter;
    private final boolean optimisticLoad;
    private final MaxAdViewAdapterListener listener;
    private final BannerView bannerView;
    private final ResponseData[] selectedBid;
    private final String placementId;

    public BannerLoadedHandler(SolriviaMediationAdapter adapter, boolean optimisticLoad, MaxAdViewAdapterListener listener,
                               BannerView bannerView, ResponseData[] selectedBid, String placementId) {
        this.adapter = adapter;
        this.optimisticLoad = optimisticLoad;
        this.listener = listener;
        this.bannerView = bannerView;
        this.selectedBid = selectedBid;
        this.placementId = placementId;
    }

    @Override
    public Unit invoke() {
        if (!optimisticLoad) {
            TaskRunner.execute(new AdActionRunnable(adapter, listener, bannerView, selectedBid, placementId));
        }
        return Unit.INSTANCE;
    }
}
