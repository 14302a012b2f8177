/*
 * Forwards a rewarded-ad failure message to MAX as a load or display error, picked by the phase
 * given at construction; the message passed to invoke becomes the error's text.
 */
package unnamed;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A rewarded ad's onFailed for the MAX adapter: phase 1 is the load (the creative failed to
 * render), phase 0 the show.
 */
public final class RewardFailureListener implements Function1<String, Unit> {
    private final SolriviaMediationAdapter adapter;
    private final MaxRewardedAdapterListener listener;
    private final int phase;

    public RewardFailureListener(SolriviaMediationAdapter adapter, MaxRewardedAdapterListener listener, int phase) {
        this.adapter = adapter;
        this.listener = listener;
        this.phase = phase;
    }

    @Override
    public Unit invoke(String error) {
        // Phase 1 here means the load, the reverse of the interstitial's FailureListener; any
        // other phase counts as the show, reported with AD_DISPLAY_FAILED and mediated code 0.
        if (phase == 1) {
            listener.onRewardedAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL, 0, error));
        } else {
            listener.onRewardedAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 0, error));
        }
        return Unit.INSTANCE;
    }
}
