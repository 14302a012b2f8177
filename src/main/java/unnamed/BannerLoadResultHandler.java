package unnamed;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ResponseData;
import com.solrivia.mobile.bannerads.BannerLoadFailure;
import com.solrivia.mobile.bannerads.BannerLoadResult;
import com.solrivia.mobile.bannerads.BannerLoadSuccess;
import com.solrivia.mobile.bannerads.BannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A banner's load callback for the MAX adapter. A won bid keeps its response for the loaded report;
 * with the optimistic load flag MAX gets the view at once. A failed load is reported, and the banner
 * is destroyed and dropped from the adapter.
 */
public final class BannerLoadResultHandler implements Function1<BannerLoadResult, Unit> {
    private final SolriviaMediationAdapter adapter;
    private final MaxAdViewAdapterListener listener;
    private final ResponseData[] selectedBid;
    private final boolean optimisticLoad;
    private final BannerView bannerView;
    private final String placementId;
    private final String bannerKey;

    public BannerLoadResultHandler(SolriviaMediationAdapter adapter, MaxAdViewAdapterListener listener, ResponseData[] selectedBid,
                                   boolean optimisticLoad, BannerView bannerView, String placementId, String bannerKey) {
        this.adapter = adapter;
        this.listener = listener;
        this.selectedBid = selectedBid;
        this.optimisticLoad = optimisticLoad;
        this.bannerView = bannerView;
        this.placementId = placementId;
        this.bannerKey = bannerKey;
    }

    @Override
    public Unit invoke(BannerLoadResult result) {
        if (result instanceof BannerLoadSuccess) {
            selectedBid[0] = ((BannerLoadSuccess) result).getResponseData();
            if (optimisticLoad) {
                TaskRunner.execute(new AdActionRunnable(adapter, listener, bannerView, selectedBid, placementId));
            }
            return Unit.INSTANCE;
        }
        adapter.adViewsById.remove(bannerKey, bannerView);
        bannerView.destroy();
        listener.onAdViewAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL, 0, ((BannerLoadFailure) result).getError()));
        return Unit.INSTANCE;
    }
}
