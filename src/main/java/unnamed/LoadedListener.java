package unnamed;

import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A full-screen ad's onLoaded (its creative is ready) for the MAX adapter: without the optimistic
 * load flag MAX hears of the load only now, with the response its load callback kept. Format 0 is
 * the interstitial, 1 the rewarded ad.
 */
public final class LoadedListener implements Function0<Unit> {
    private final SolriviaMediationAdapter adapter;
    private final boolean optimisticLoad;
    private final MaxAdapterListener listener;
    private final ResponseData[] resultHolder;
    private final String placementId;
    private final int format;

    public LoadedListener(SolriviaMediationAdapter adapter, boolean optimisticLoad, MaxAdapterListener listener,
                          ResponseData[] resultHolder, String placementId, int format) {
        this.adapter = adapter;
        this.optimisticLoad = optimisticLoad;
        this.listener = listener;
        this.resultHolder = resultHolder;
        this.placementId = placementId;
        this.format = format;
    }

    @Override
    public Unit invoke() {
        if (!optimisticLoad) {
            TaskRunner.execute(new CallbackRunnable(adapter, listener, resultHolder, placementId, format == 0 ? 5 : 4));
        }
        return Unit.INSTANCE;
    }
}
