/*
 * The Kotlin Function1 is invoked once with the load result. On success, the response goes into a
 * one-element array shared with CallbackRunnable, which then reads it. On failure, a NO_FILL MAX
 * error wraps the failure's error, the ad is unmapped and destroyed, and the listener that matches
 * the format reports the failure.
 */
package unnamed;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.interstitialads.InterstitialAdBase;
import com.solrivia.mobile.interstitialads.InterstitialLoadFailure;
import com.solrivia.mobile.interstitialads.InterstitialLoadResult;
import com.solrivia.mobile.interstitialads.InterstitialLoadSuccess;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The load callback of a full-screen ad for the MAX adapter (format 0 interstitial, 2 rewarded). A
 * won bid keeps its response for the loaded report; with the optimistic load flag MAX hears of the
 * load at once. A failed load is reported, and the ad is destroyed and dropped from the adapter.
 */
public final class AdLoadCallback2 implements Function1<InterstitialLoadResult, Unit> {
    private final SolriviaMediationAdapter adapter;
    private final MaxAdapterListener listener;
    /**
     * A one-element array shared with CallbackRunnable, so the response stored here is visible to
     * it.
     */
    private final com.solrivia.mobile.ResponseData[] resultHolder;
    private final boolean optimisticLoad;
    private final String placementId;
    private final InterstitialAdBase ad;
    private final String placementKey;
    private final int format;

    public AdLoadCallback2(SolriviaMediationAdapter adapter, MaxAdapterListener listener,
                           com.solrivia.mobile.ResponseData[] resultHolder, boolean optimisticLoad, String placementId,
                           InterstitialAdBase ad, String placementKey, int format) {
        this.adapter = adapter;
        this.listener = listener;
        this.resultHolder = resultHolder;
        this.optimisticLoad = optimisticLoad;
        this.placementId = placementId;
        this.ad = ad;
        this.placementKey = placementKey;
        this.format = format;
    }

    @Override
    public Unit invoke(InterstitialLoadResult result) {
        if (result instanceof InterstitialLoadSuccess) {
            resultHolder[0] = ((InterstitialLoadSuccess) result).getResponseData();
            if (optimisticLoad) {
                // Format 0 passes kind 5 and any other format passes 4; without the optimistic
                // flag, success only fills the holder and nothing reaches MAX from here.
                TaskRunner.execute(new CallbackRunnable(adapter, listener, resultHolder, placementId, format == 0 ? 5 : 4));
            }
            return Unit.INSTANCE;
        }
        // Any result that is not a success is treated as a failure; the cast requires it to be an
        // InterstitialLoadFailure.
        MaxAdapterError error = new MaxAdapterError(MaxAdapterError.NO_FILL, 0, ((InterstitialLoadFailure) result).getError());
        Map ads = format == 0 ? adapter.interstitialAdsById : adapter.rewardedAdsById;
        // The two-argument remove drops the entry only if the key still maps to this ad, so a
        // newer ad stored under the same key stays.
        ads.remove(placementKey, ad);
        ad.destroy();
        // The listener must implement the interface that matches the format: interstitial for 0,
        // rewarded for anything else.
        if (format == 0) {
            ((MaxInterstitialAdapterListener) listener).onInterstitialAdLoadFailed(error);
        } else {
            ((MaxRewardedAdapterListener) listener).onRewardedAdLoadFailed(error);
        }
        return Unit.INSTANCE;
    }
}
